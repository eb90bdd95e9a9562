package app.di2;

/**
 * Injects fragments and dialogs from appComponent. getHiltInternalFactoryFactory() delegates to
 * the activity injector, so both return maps with the same keys.
 */
public class FeatureComponent extends BaseFeatureComponent {
    public final AppComponent appComponent;
    public final ActivityInjector activityInjector;

    public FeatureComponent(
            final AppComponent appComponent,
            final ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.activityInjector = activityInjector;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityInjector.getHiltInternalFactoryFactory();
    }
}
