/*
 * Fills fields of three fragment and dialog types from providers and accessors on a LoopComponent.
 * It keeps the ActivityInjector it was built with, so view-model factory requests at fragment
 * level are answered by the enclosing activity's injector.
 */
package app.di2;

import map.MapFragment;

import app.talvera.settings.TalveRaSettingsFragment;
import app.dialog6.ReportOnTwoWhatsNewDialog;

/**
 * Injects fragments and dialogs from appComponent. getHiltInternalFactoryFactory() delegates to the activity injector, so both
 * return maps with the same keys.
 */
public final class FeatureComponent extends BaseFeatureComponent {
    public final LoopComponent appComponent;
    public final ActivityInjector activityInjector;

    public FeatureComponent(
            final LoopComponent appComponent,
            final ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.activityInjector = activityInjector;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ActivityInjector builds a new factory on every call, so repeated calls here also return
        // distinct factories.
        return activityInjector.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectFragment(TalveRaSettingsFragment fragment) {
        fragment.proStatusProvider = appComponent.proStatusProvider.get();
    }

    @Override
    public final void inject(MapFragment fragment) {
        fragment.featureProvider = appComponent.featureFlags.get();
        // provideComponent() is called directly rather than through a provider's get().
        fragment.proFeatureProvider = appComponent.provideComponent();
    }

    @Override
    public final void inject(ReportOnTwoWhatsNewDialog dialog) {
        // Same getFlow2() source that ActivityInjector gives TalveRaMainActivity.
        dialog.preferencesRepository = appComponent.getFlow2();
    }
}
