package app.di2;

/**
 * Keeps the app component and the injector; the activityComponent argument is accepted but never
 * stored.
 */
public final class ServiceComponent {
    public final AppComponent appComponent;
    public final ActivityInjector activityInjector;

    public ServiceComponent(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent,
            final ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.activityInjector = activityInjector;
    }
}
