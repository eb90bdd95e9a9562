/*
 * Three callbacks share one Function0 implementation, chosen by kind. They are a police hotspot
 * layer factory, a check on a ProAccountState anchor offset, and a splash screen analytics report
 * sent through OnboardingViewModel. Each branch casts owner to its own type, so kind and owner
 * must be set together.
 */
package app.map.overlay2;

import app.alerts.PoliceHotspotLayer;

import app.sheet.ProAccountState;

import analytics.events.DownloadEvent;

import java.util.LinkedHashMap;

import onboarding.OnboardingViewModel;

import kotlin.Unit;

import kotlin.collections.MapsKt;

// kind 0 = new PoliceHotspotLayer, 1 = whether the offset is set, 2 = splash screen analytics event
public final class SplashAnalyticsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public SplashAnalyticsAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                incidentsWarningProxy = new PoliceHotspotLayer(mapLibreOverlayManager.context);
                break;
            }
            case 1: {
                ProAccountState this$0 = (ProAccountState) this.owner;
                // NaN marks an unset offset, so the result is true once any real number, including
                // 0.0, has been stored; the boolean is autoboxed into the Object result.
                incidentsWarningProxy = !Float.isNaN(this$0.progressState.anchor.offset.getFloatValue());
                break;
            }
            default: {
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.owner;
                MapsKt.toMap(new LinkedHashMap<>());
                // Follows the account screen event: the same string serves as name and label, the
                // event goes to the marketing platform, and the result is Unit.
                DownloadEvent event = new DownloadEvent("onboarding_app_splash");
                event.label = "onboarding_app_splash";
                onboardingViewModel.marketingPlatform.addItem(event);
                incidentsWarningProxy = Unit.INSTANCE;
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
