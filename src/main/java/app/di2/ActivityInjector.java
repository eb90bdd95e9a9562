package app.di2;

import a4.e0_2;
import a4.t1_2;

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
     * Lets p() hand this same injector to every ServiceComponent it creates.
     */
    public final ActivityInjector self = this;

    public final AppComponent appComponent;
    public final ViewModelComponent activityComponent;

    public ActivityInjector(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory a() {
        // Each call builds a fresh 112-entry map through d() and a new ScopedComponentPair;
        // nothing is cached between calls.
        f9.b eventMap = d();
        ScopedComponentPair componentPair = new ScopedComponentPair(appComponent, activityComponent);
        return new dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory(eventMap, componentPair);
    }

    @Override
    public final void injectAchievementsActivity(AchievementsActivity achievementsActivity) {
        achievementsActivity.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void inject(TalveRaOnBoardingActivity injectedService) {
        injectedService.logger = appComponent.settingsStore.get();
    }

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
        // analyticsTracker comes straight from getRoute() instead of a provider's get(), unlike
        // the three fields around it.
        launcherActivity.analyticsTracker = appComponent.getRoute();
        launcherActivity.proStatusProvider = appComponent.proStatusProvider.get();
        launcherActivity.featureAccessProvider = appComponent.featureAccessProvider.get();
    }

    @Override
    public final void accept(MainActivity mainActivity) {
        mainActivity.logger = appComponent.settingsStore.get();
        mainActivity.featureProvider = appComponent.featureProvider.get();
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
        // The same getFlow2() source feeds preferencesRepository in FeatureComponent's dialog
        // injection.
        drararexMainActivity.injectedService = appComponent.getFlow2();
    }

    @Override
    public final void inject(AddTripDetailsActivity addDetailsActivity) {
        addDetailsActivity.logger = appComponent.settingsStore.get();
    }

    @Override
    public final void injectTelveMexActivity(TelveMexActivity injectedService) {
        // The only activity here left without a logger; only insiderManager is set.
        injectedService.insiderManager = appComponent.marketingPlatform.get();
    }

    @Override
    public final ScopedComponentPair o() {
        // Returns a new pair on every call, so two calls never yield the same instance.
        return new ScopedComponentPair(appComponent, activityComponent);
    }

    @Override
    public final ServiceComponent p() {
        // activityComponent is passed along, but the ServiceComponent keeps only appComponent and
        // this injector.
        return new ServiceComponent(appComponent, activityComponent, self);
    }

    /**
     * Builds the map of string keys, each set to TRUE. Exactly 112 keys follow, matching the 112
     * given as expected size; keep the two in step when adding or removing a key.
     */
    @Override
    public final f9.b d() {
        a4.k.c(112, "expectedSize");
        e0_2.a_2 builder = new e0_2.a_2<>(112);
        // Keys are plain strings, and nothing here ties them to a class, so a renamed or moved
        // class keeps its old key until it is changed here.
        builder.b("wx.r", Boolean.TRUE);
        builder.b("wx.x0", Boolean.TRUE);
        builder.b("jk.b", Boolean.TRUE);
        builder.b("tt.g", Boolean.TRUE);
        builder.b("tt.h0", Boolean.TRUE);
        builder.b("we.d", Boolean.TRUE);
        builder.b("cu.d", Boolean.TRUE);
        builder.b("ru.b", Boolean.TRUE);
        builder.b("yt.c", Boolean.TRUE);
        builder.b("kf.n", Boolean.TRUE);
        builder.b("uu.b", Boolean.TRUE);
        builder.b("yt.m", Boolean.TRUE);
        builder.b("wg.b", Boolean.TRUE);
        builder.b("tt.h1", Boolean.TRUE);
        builder.b("tt.o1", Boolean.TRUE);
        builder.b("vt.m", Boolean.TRUE);
        builder.b("qk.z", Boolean.TRUE);
        builder.b("yx.l", Boolean.TRUE);
        builder.b("ov.n", Boolean.TRUE);
        builder.b("k20.h", Boolean.TRUE);
        builder.b("ek.a", Boolean.TRUE);
        builder.b("ak.g1", Boolean.TRUE);
        builder.b("ek.d", Boolean.TRUE);
        builder.b("ak.g3", Boolean.TRUE);
        builder.b("ek.i", Boolean.TRUE);
        builder.b("cv.a1", Boolean.TRUE);
        builder.b("dv.d0", Boolean.TRUE);
        builder.b("su.c", Boolean.TRUE);
        builder.b("pu.g", Boolean.TRUE);
        builder.b("rk.f", Boolean.TRUE);
        builder.b("yt.s", Boolean.TRUE);
        builder.b("yt.b0", Boolean.TRUE);
        builder.b("ek.k", Boolean.TRUE);
        builder.b("yt.j0", Boolean.TRUE);
        builder.b("mf.b0", Boolean.TRUE);
        builder.b("pu.n", Boolean.TRUE);
        builder.b("hk.n", Boolean.TRUE);
        builder.b("hk.l0", Boolean.TRUE);
        builder.b("tu.a", Boolean.TRUE);
        builder.b("uu.z", Boolean.TRUE);
        builder.b("xf.h", Boolean.TRUE);
        builder.b("tt.a2", Boolean.TRUE);
        builder.b("uu.b0", Boolean.TRUE);
        builder.b("jk.h", Boolean.TRUE);
        builder.b("jk.o", Boolean.TRUE);
        builder.b("fu.d", Boolean.TRUE);
        builder.b("nl.talririx.fmx.activities.main.r", Boolean.TRUE);
        builder.b("ek.m", Boolean.TRUE);
        builder.b("vv.l1", Boolean.TRUE);
        builder.b("uu.c0", Boolean.TRUE);
        builder.b("vx.o", Boolean.TRUE);
        builder.b("su.e", Boolean.TRUE);
        builder.b("nf.j", Boolean.TRUE);
        builder.b("tt.h2", Boolean.TRUE);
        builder.b("qy.d", Boolean.TRUE);
        builder.b("my.c0", Boolean.TRUE);
        builder.b("pu.r", Boolean.TRUE);
        builder.b("du.f4", Boolean.TRUE);
        builder.b("du.i5", Boolean.TRUE);
        builder.b("eu.a", Boolean.TRUE);
        builder.b("du.h6", Boolean.TRUE);
        builder.b("mu.d0", Boolean.TRUE);
        builder.b("jk.r", Boolean.TRUE);
        builder.b("rm.a", Boolean.TRUE);
        builder.b("ay.a1", Boolean.TRUE);
        builder.b("ou.i0", Boolean.TRUE);
        builder.b("cy.k", Boolean.TRUE);
        builder.b("uu.g0", Boolean.TRUE);
        builder.b("pu.w", Boolean.TRUE);
        builder.b("tm.a", Boolean.TRUE);
        builder.b("uu.k0", Boolean.TRUE);
        builder.b("pu.b0", Boolean.TRUE);
        builder.b("qu.c", Boolean.TRUE);
        builder.b("uu.q0", Boolean.TRUE);
        builder.b("pu.h0", Boolean.TRUE);
        builder.b("qu.r", Boolean.TRUE);
        builder.b("uu.x1", Boolean.TRUE);
        builder.b("tt.c3", Boolean.TRUE);
        builder.b("uu.q2", Boolean.TRUE);
        builder.b("qu.z", Boolean.TRUE);
        builder.b("uu.y2", Boolean.TRUE);
        builder.b("uu.f3", Boolean.TRUE);
        builder.b("pu.k1", Boolean.TRUE);
        builder.b("qu.i0", Boolean.TRUE);
        builder.b("uu.h4", Boolean.TRUE);
        builder.b("qu.o0", Boolean.TRUE);
        builder.b("nl.talririx.content.presentation.top_content.signal.SignalViewModel", Boolean.TRUE);
        builder.b("tv.p", Boolean.TRUE);
        builder.b("ev.o", Boolean.TRUE);
        builder.b("wu.t0", Boolean.TRUE);
        builder.b("wu.x0", Boolean.TRUE);
        builder.b("tt.t3", Boolean.TRUE);
        builder.b("ot.p", Boolean.TRUE);
        builder.b("yt.v0", Boolean.TRUE);
        builder.b("mk.h", Boolean.TRUE);
        builder.b("nl.talririx.features.talvera.activation.n", Boolean.TRUE);
        builder.b("wm.j", Boolean.TRUE);
        builder.b("k20.d0", Boolean.TRUE);
        builder.b("xm.a0", Boolean.TRUE);
        builder.b("nl.talririx.features.talvera.main.b", Boolean.TRUE);
        builder.b("cn.j0", Boolean.TRUE);
        builder.b("ym.q", Boolean.TRUE);
        builder.b("ym.t", Boolean.TRUE);
        builder.b("ym.k0", Boolean.TRUE);
        builder.b("zm.n", Boolean.TRUE);
        builder.b("ym.y0", Boolean.TRUE);
        builder.b("pu.u1", Boolean.TRUE);
        builder.b("yt.j1", Boolean.TRUE);
        builder.b("yt.r1", Boolean.TRUE);
        builder.b("tt.b5", Boolean.TRUE);
        builder.b("yu.l0", Boolean.TRUE);
        builder.b("ek.q", Boolean.TRUE);
        t1_2 flags = builder.a(true);
        return new f9.b<>(flags);
    }
}
