/*
 * Bundles four unrelated no-argument actions in one Function0 and picks one by kind. The owner is
 * cast to a different type in each branch, so the kind given to the constructor must match the
 * owner's type or invoke throws ClassCastException.
 */
package app.incident.screens;

import app.alerts.SpeedCamMapOverlay;
import app.map.overlay2.MapLibreOverlayManager;
import app.work.WorkScheduler;
import analytics.events.RefreshEvent;
import java.util.LinkedHashMap;
import nl.talririx.services.autostart.AutoStartDetectionService;
import onboarding.OnboardingViewModel;

public final class AutoStartDetectionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public AutoStartDetectionAction(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 returns a new overlay built from the manager's context instead of Unit.
                return new SpeedCamMapOverlay(((MapLibreOverlayManager) obj).context);
            case 2:
                WorkScheduler workScheduler = ((OnboardingViewModel) obj).marketingPlatform;
                kotlin.collections.MapsKt.toMap(new LinkedHashMap());
                // Kind 2 gives a RefreshEvent named onboarding_app_privacy to the view model's
                // scheduler, then breaks out of the switch and returns Unit.
                RefreshEvent refreshEvent = new RefreshEvent("onboarding_app_privacy");
                refreshEvent.name = "onboarding_app_privacy";
                workScheduler.addItem(refreshEvent);
                break;
            default:
                // Any kind other than 0, 1 or 2 returns the service's lazy value from its static
                // factory.
                return AutoStartDetectionService.createLazyValue((AutoStartDetectionService) obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
