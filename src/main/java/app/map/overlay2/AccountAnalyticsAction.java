/*
 * One zero-argument function class serves three unrelated callbacks, picked by the kind passed at
 * construction. The owner object is cast to the type that kind expects, so an owner of the wrong
 * type fails with a ClassCastException only when invoke runs. Each call builds a fresh result
 * rather than reusing an earlier one.
 */
package app.map.overlay2;

import app.alerts.SpeedTrapMapOverlay;

import analytics.events.UploadEvent;

import java.util.LinkedHashMap;

import nl.talririx.services.autostart.AutoStartDetectionService;

import onboarding.OnboardingViewModel;

import kotlin.Unit;

import kotlin.collections.MapsKt;

// kind 0 = new SpeedTrapMapOverlay, 1 = account screen analytics event, 2 = auto start service lookup
public final class AccountAnalyticsAction implements kotlin.jvm.functions.Function0 {
    /**
     * Any value other than 0 or 1 takes the default branch, so kind 2 and every other number alike
     * go to the auto start service.
     */
    public final int kind;
    public final Object owner;

    public AccountAnalyticsAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        switch (this.kind) {
            case 0: {
                // Each call creates a new overlay from the manager's context, so a caller that
                // wants a single instance must keep the returned object.
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                incidentsWarningProxy = new SpeedTrapMapOverlay(mapLibreOverlayManager.context);
                break;
            }
            case 1: {
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.owner;
                MapsKt.toMap(new LinkedHashMap<>());
                // The event name and its label are the same string; the event is handed to the
                // view model's marketing platform and the call returns Unit.
                UploadEvent event = new UploadEvent("onboarding_app_account");
                event.label = "onboarding_app_account";
                onboardingViewModel.marketingPlatform.addItem(event);
                incidentsWarningProxy = Unit.INSTANCE;
                break;
            }
            default: {
                AutoStartDetectionService autoStartDetectionService = (AutoStartDetectionService) this.owner;
                // Delegates to the service's static accessor and returns whatever it gives back as
                // the result.
                incidentsWarningProxy = AutoStartDetectionService.accessLinkedBluetoothDevices(autoStartDetectionService);
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
