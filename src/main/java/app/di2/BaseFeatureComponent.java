package app.di2;

/**
 * Declares no members; every interface listed here must be implemented by concrete subclasses such
 * as FeatureComponent, which supplies getHiltInternalFactoryFactory, inject and injectFragment.
 */
public abstract class BaseFeatureComponent implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        nl.talririx.features.talvera.activation.TalveRaActivatedFragmentComponent,
        app.syderel.ExportCallback, app.galvivio.EntryPoint,
        app.talvera.onboarding.TalveRaOnboardingComponent, app.achievements.dialogs.AchievementDialogsEntryPoint,
        dashboard.DashboardEntryPoint, app.drararex.ui.DraraRexEntryPoint,
        pairing.DevicePairingEntryPoint, app.talvera.settings.HiltFragmentInjector, map.MapFragmentInjector,
        app.dialog6.HiltFragmentInjector, app.talvera.settings.OdometerSettingInjector, app.talvera.settings.PrivacySettingsInjector {
}
