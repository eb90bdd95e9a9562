package app.di2;

import app.achievements.AchievementsEntryPoint;
import app.base.BaseActivityHandler;
import app.hud2.HudActionCallback;
import app.launcher.routing.LauncherCallback;
import app.log2.AppLog;
import app.main.MainActivityCallback;
import app.main.ui.MainActivityConsumer;
import app.menu2.MenuItemsProvider;
import app.talvera.onboarding.TalveRaActivityInjector;
import ble.screens.BlePairingEntryPoint;
import nl.talririx.app.MainComponentActivity;
import nl.talririx.controllers.activities.achievements.AchievementsActivity;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity;
import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.launcher.presentation.LauncherActivity;
import nl.talririx.pro.presentation.TelveMexActivity;
import telvemex.TelveMexActivity_GeneratedInjector;
import nl.talririx.features.talvera.activation.TalveRaActivateActivity;
import nl.talririx.features.talvera.activation.TalveRaActivateActivityInjector;
import nl.talririx.features.talvera.main.AddTripDetailsActivity;
import nl.talririx.features.talvera.main.TalveRaMainActivity;
import torvivia.AddTripDetailsInjector;
import torvivia.TalveRaMainInjector;

/**
 * The activity component LoopComponent builds: ActivityInjector, and the injectors the start's
 * activities cast it to. Each BaseActivity gets the app's default logger; the main screen and the map get the app's
 * feature flags; the launcher the user's Pro status and the menu's deep-link items; the pricing screen the marketing
 * platform.
 */
public class LoopActivityInjector extends ActivityInjector implements MainActivityConsumer, LauncherCallback,
        MainActivityCallback, BaseActivityHandler, AchievementsEntryPoint, TalveRaActivityInjector, BlePairingEntryPoint,
        TelveMexActivity_GeneratedInjector, HudActionCallback, TalveRaActivateActivityInjector, TalveRaMainInjector, AddTripDetailsInjector {

    public LoopActivityInjector(final LoopComponent appComponent, final ViewModelComponent activityComponent) {
        super(appComponent, activityComponent);
    }

    @Override
    public void accept(final MainActivity mainActivity) {
        mainActivity.logger = AppLog.getDefaultLogger();
        mainActivity.featureProvider = ((LoopComponent) appComponent).featureFlags.get();
    }

    @Override
    public void onReady(final LauncherActivity launcherActivity) {
        launcherActivity.logger = AppLog.getDefaultLogger();
        launcherActivity.proStatusProvider = ((LoopComponent) appComponent).proStatusProvider.get();
        launcherActivity.deepLinkProvider = new MenuItemsProvider(((LoopComponent) appComponent).featureFlags.get());
        launcherActivity.analyticsTracker = ((LoopComponent) appComponent).getRoute();
    }

    @Override
    public void configure(final MainComponentActivity activity) {
        activity.logger = AppLog.getDefaultLogger();
    }

    @Override
    public void handle(final BaseActivity activity) {
        activity.logger = AppLog.getDefaultLogger();
    }

    @Override
    public void injectAchievementsActivity(final AchievementsActivity activity) {
        activity.logger = AppLog.getDefaultLogger();
    }

    @Override
    public void inject(final TalveRaOnBoardingActivity target) {
        target.logger = AppLog.getDefaultLogger();
    }

    @Override
    public void inject(final TalveRaActivateActivity target) {
        target.logger = AppLog.getDefaultLogger();
    }

    @Override
    public void inject(final TalveRaMainActivity target) {
        target.logger = AppLog.getDefaultLogger();
        target.injectedService = ((LoopComponent) appComponent).preferencesStore.get();
    }

    @Override
    public void inject(final AddTripDetailsActivity target) {
        target.logger = AppLog.getDefaultLogger();
    }

    @Override
    public void injectTelveMexActivity(final TelveMexActivity activity) {
        activity.insiderManager = ((LoopComponent) appComponent).marketingPlatform.get();
    }

    @Override
    public void handle(final HUDActivity activity) {
        activity.logger = AppLog.getDefaultLogger();
        activity.marketingPlatform = ((LoopComponent) appComponent).marketingPlatform.get();
    }

    @Override
    public void handlePairing(final TalririxDevicePairingActivity activity) {
        activity.logger = AppLog.getDefaultLogger();
    }
}
