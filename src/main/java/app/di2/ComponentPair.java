package app.di2;

/**
 * Holds the app and view-model components together; both references are fixed at construction.
 */
public final class ComponentPair {
    public final AppComponent appComponent;
    public final ViewModelComponent activityComponent;

    public ComponentPair(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
