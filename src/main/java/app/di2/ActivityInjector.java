/*
 * Copies dependencies from a LoopComponent's providers into public fields of each activity type,
 * one method per activity, and hands out builders for the view-model and fragment components under
 * an activity. Each builder it creates gets the same appComponent and activityComponent. Fragment
 * builders also get this injector, so fragment components come back here for their view-model
 * factory. The inject methods only assign fields and call get() or accessor methods. They keep no
 * state and can run in any order.
 */
package app.di2;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import nl.talririx.app.MainComponentActivity;
import nl.talririx.controllers.activities.achievements.AchievementsActivity;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity;
import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.features.talvera.activation.TalveRaActivateActivity;
import nl.talririx.features.talvera.main.AddTripDetailsActivity;
import nl.talririx.features.talvera.main.TalveRaMainActivity;
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.launcher.presentation.LauncherActivity;
import nl.talririx.pro.presentation.TelveMexActivity;

/**
 * Fills activity fields from appComponent's providers at injection time. Every activity here
 * except TelveMexActivity gets its logger from settingsStore.
 */
public final class ActivityInjector extends BaseInjectorComponent {
    /**
     * Lets fragmentComponentBuilder() hand this same injector to every ServiceComponent it creates.
     */
    public final ActivityInjector self = this;

    /**
     * Source of every injected value below; its providers are read with get() at injection time,
     * so each activity receives whatever the provider returns at that moment.
     */
    public final LoopComponent appComponent;
    /**
     * Passed unchanged into every ScopedComponentPair and ServiceComponent built here, so the view
     * models and fragments under this activity share one activity-retained component.
     */
    public final ViewModelComponent activityComponent;

    public ActivityInjector(
            final LoopComponent appComponent,
            final ViewModelComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh key map through getViewModelKeys() and a new ScopedComponentPair;
        // nothing is cached between calls.
        Map<Class<?>, Boolean> eventMap = getViewModelKeys();
        // A new builder on each call, separate from the one getViewModelComponentBuilder()
        // returns, though both carry the same two components.
        ScopedComponentPair componentPair = new ScopedComponentPair(appComponent, activityComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(eventMap, componentPair);
    }

    @Override
    public final void injectAchievementsActivity(AchievementsActivity achievementsActivity) {
        // Read per call: injecting the same activity twice reassigns logger with whatever
        // settingsStore.get() returns the second time.
        achievementsActivity.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void inject(TalveRaOnBoardingActivity injectedService) {
        injectedService.logger = appComponent.settingsStore.get();
    }

    /**
     * handle is overloaded for BaseActivity and HUDActivity, and Java picks the overload from the
     * argument's declared type at compile time, so only a call typed as HUDActivity also sets
     * marketingPlatform.
     */
    @Override
    public final void handle(BaseActivity injectedService) {
        injectedService.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void configure(MainComponentActivity activity) {
        activity.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void handle(HUDActivity injectedService) {
        injectedService.logger = appComponent.settingsStore.get();
        // HUDActivity and TelveMexActivity both draw from marketingPlatform, one as
        // marketingPlatform and the other as insiderManager.
        injectedService.marketingPlatform = appComponent.marketingPlatform.get();
    }

    @Override
    public final void onReady(LauncherActivity launcherActivity) {
        launcherActivity.logger = appComponent.settingsStore.get();
        // analyticsTracker comes from an accessor method, getRoute(), not from a provider's get()
        // like the other three fields here.
        launcherActivity.analyticsTracker = appComponent.getRoute();
        launcherActivity.proStatusProvider = appComponent.proStatusProvider.get();
        launcherActivity.deepLinkProvider = appComponent.featureAccessProvider.get();
    }

    @Override
    public final void accept(MainActivity mainActivity) {
        mainActivity.logger = appComponent.settingsStore.get();
        mainActivity.featureProvider = appComponent.featureFlags.get();
    }

    @Override
    public final void inject(TalveRaActivateActivity activateService) {
        activateService.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void handlePairing(TalririxDevicePairingActivity talririxDevicePairingActivity) {
        talririxDevicePairingActivity.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void inject(TalveRaMainActivity drararexMainActivity) {
        drararexMainActivity.logger = appComponent.settingsStore.get();
        // getFlow2() is an accessor method rather than a provider, like getRoute() in onReady.
        drararexMainActivity.injectedService = appComponent.getFlow2();
    }

    @Override
    public final void inject(AddTripDetailsActivity addDetailsActivity) {
        addDetailsActivity.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void injectTelveMexActivity(TelveMexActivity injectedService) {
        injectedService.insiderManager = appComponent.marketingPlatform.get();
    }

    @Override
    public final ScopedComponentPair getViewModelComponentBuilder() {
        // Returns a new builder on each call; savedStateHandle and viewModelLifecycle must both be
        // set on it before build().
        return new ScopedComponentPair(appComponent, activityComponent);
    }

    @Override
    public final ServiceComponent fragmentComponentBuilder() {
        // Each call gives a fresh ServiceComponent, whose build() asks appComponent for a fragment
        // component tied to this injector.
        return new ServiceComponent(appComponent, activityComponent, self);
    }

    /**
     * The view-model classes Hilt's factory builds through ViewModelSubcomponent; any other class
     * goes to the activity's or fragment's default factory.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // viewModelKeys() is static, so the keys do not depend on this injector's components.
        return ViewModelSubcomponent.viewModelKeys();
    }
}
