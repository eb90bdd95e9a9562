/*
 * Gathers Hilt's activity-level component interfaces and the app's per-activity injector and
 * callback interfaces into one abstract base with no members. ActivityInjector extends it and
 * supplies the inject, handle and builder methods these interfaces declare, so a change to this
 * list must be matched there.
 */
package app.di2;

/**
 * ActivityInjector is final, so any abstract method added here through a new interface must be
 * implemented there or the code will not compile.
 */
public abstract class BaseInjectorComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        hilttest.HiltTestActivityInjector, app.about.AboutEntryPoint, app.reports.ui.ReportsEntryPoint,
        ble.screens.BleScreensEntryPoint, app.onboarding.OnboardingActivity_GeneratedInjector,
        features.dash.onboarding.DashOnboardingActivity_GeneratedInjector, app.norsavex.ui.NorsavexActivity_GeneratedInjector,
        app.menu4.MenuActivityInjector, settings.compose.SettingsActivityInjector,
        app.main.MainActivityCallback, app.achievements.AchievementsEntryPoint, app.base.BaseActivityHandler,
        ble.screens.BlePairingEntryPoint, app.hud2.HudActionCallback, telvemex.TelveMexActivity_GeneratedInjector,
        nl.talririx.features.talvera.activation.TalveRaActivateActivityInjector,
        torvivia.AddTripDetailsInjector, torvivia.TalveRaMainInjector,
        app.talvera.onboarding.TalveRaActivityInjector, app.main.ui.MainActivityConsumer,
        app.launcher.routing.LauncherCallback {
}
