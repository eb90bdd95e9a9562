package app.di2;

import pairing.PairingDialogEntryPoint;
import pairing.PairingFragmentEntryPoint;

import app.galvivio.TalveRaEntryPoint;

import map.MapFragmentInjector;

/**
 * Declares no members; every interface listed here must be implemented by concrete subclasses such
 * as FeatureComponent, which supplies a(), inject and injectFragment.
 */
public abstract class BaseFeatureComponent implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, app.whatsnew.ReportOnTwoWhatsNewDialogInjector,
        app.achievements.dialogs.AchievementDialogsEntryPoint, pairing.PairingEntryPoint, PairingFragmentEntryPoint,
        PairingDialogEntryPoint, nl.talririx.features.talvera.activation.TalveRaActivatedFragmentComponent,
        app.syderel.ExportCallback, app.talvera.settings.TalveRaSettingsEntryPoint,
        app.talvera.settings.TalveRaSettingsDialogEntryPoint, app.talvera.settings.HiltFragmentInjector,
        app.drararex.ui.DraraRexEntryPoint, app.talvera.onboarding.TalveRaOnboardingComponent,
        dashboard.DashboardEntryPoint, MapFragmentInjector, app.galvivio.TalveRaFragmentInjector,
        TalveRaEntryPoint {
}
