package app.di2;

/**
 * Declares no members and only gathers interfaces, so each interface added here obliges every
 * concrete subclass, such as ActivityInjector, to supply its methods.
 */
public abstract class BaseInjectorComponent implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.main.MainActivityCallback, app.achievements.AchievementsEntryPoint,
        app.base.BaseActivityHandler, settings.compose.PortraitBlock, ble.screens.BleScreensEntryPoint,
        ble.screens.BlePairingEntryPoint, app.hud.HudEntryPoint, app.features.dash.onboarding.DashOnboardingEntryPoint,
        app.car2.CarScreenHost, app.onboarding.OnboardingEntryPoint,
        nl.talririx.features.talvera.activation.TalveRaActivateActivityInjector,
        torvivia.AddTripDetailsInjector, torvivia.TalveRaMainInjector,
        app.talvera.onboarding.TalveRaActivityInjector, app.main.ui.MainActivityConsumer,
        app.shared.SharedEntryPoint, app.launcher.routing.LauncherCallback, app.about.AboutEntryPoint,
        app.menu4.MenuEntryPoint, app.reports.ui.ReportsEntryPoint, app.overlay.BaseReportOverlay {
}
