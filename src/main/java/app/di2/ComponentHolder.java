package app.di2;

/**
 * Holds one AppComponent reference, set once at construction.
 */
public final class ComponentHolder {
    public final AppComponent appComponent;

    public ComponentHolder(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
