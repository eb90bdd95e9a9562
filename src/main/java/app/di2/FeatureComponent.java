package app.di2;

import map.MapFragment;

import app.talvera.settings.TalveRaSettingsFragment;
import app.dialog6.ReportOnTwoWhatsNewDialog;

/**
 * Injects fragments and dialogs from appComponent. a() delegates to the activity injector, so both
 * return maps with the same keys.
 */
public final class FeatureComponent extends BaseFeatureComponent {
    public final AppComponent appComponent;
    public final ActivityInjector activityInjector;

    public FeatureComponent(
            final AppComponent appComponent,
            final ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.activityInjector = activityInjector;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory a() {
        return activityInjector.a();
    }

    @Override
    public final void injectFragment(TalveRaSettingsFragment fragment) {
        fragment.proStatusProvider = appComponent.proStatusProvider.get();
    }

    @Override
    public final void inject(MapFragment fragment) {
        fragment.featureProvider = appComponent.featureProvider.get();
        // proFeatureProvider comes from provideComponent() directly, not from a provider's get()
        // like the line before.
        fragment.proFeatureProvider = appComponent.provideComponent();
    }

    @Override
    public final void inject(ReportOnTwoWhatsNewDialog dialog) {
        // Same getFlow2() source that ActivityInjector gives TalveRaMainActivity.
        dialog.preferencesRepository = appComponent.getFlow2();
    }
}
