package app.di2;

import app.dialog6.ReportOnTwoWhatsNewDialog;
import app.talvera.settings.OdometerSettingInjector;
import app.talvera.settings.PrivacySettingsInjector;
import app.talvera.settings.TalveRaSettingsFragment;
import map.MapFragment;
import map.MapFragmentInjector;

/**
 * The fragment component LoopComponent builds: FeatureComponent, and the injectors the start's
 * fragments cast it to (the map, the trip-logging settings and the what's-new dialog).
 */
public class LoopFeatureComponent extends FeatureComponent implements MapFragmentInjector,
        app.talvera.settings.HiltFragmentInjector, app.dialog6.HiltFragmentInjector, OdometerSettingInjector, PrivacySettingsInjector {

    public LoopFeatureComponent(final LoopComponent appComponent, final ActivityInjector activityInjector) {
        super(appComponent, activityInjector);
    }

    @Override
    public void inject(final MapFragment mapFragment) {
        mapFragment.featureProvider = ((LoopComponent) appComponent).featureFlags.get();
    }

    @Override
    public void injectFragment(final TalveRaSettingsFragment fragment) {
        fragment.proStatusProvider = ((LoopComponent) appComponent).proStatusProvider.get();
    }

    @Override
    public void inject(final ReportOnTwoWhatsNewDialog fragment) {
        fragment.preferencesRepository = appComponent.getFlow2();
    }
}
