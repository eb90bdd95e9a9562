package app.di2;

/**
 * Declares no members and only gathers interfaces, so each interface added here obliges every
 * concrete subclass, such as ActivityInjector, to supply its methods.
 */
public abstract class BaseInjectorComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        hilttest.HiltTestActivityInjector, app.about.AboutEntryPoint, app.reports.ui.ReportsEntryPoint,
        ble.screens.BleScreensEntryPoint, app.onboarding.OnboardingActivity_GeneratedInjector,
        features.dash.onboarding.DashOnboardingActivity_GeneratedInjector, app.norsavex.ui.NorsavexActivity_GeneratedInjector,
        app.menu4.MenuActivityInjector, settings.compose.SettingsActivityInjector {
}
