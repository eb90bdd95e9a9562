/*
 * Depending on kind, this either builds a traffic jam overlay from the overlay manager's context
 * or reports the progress of a ProAccountState as a boxed Float.
 */
package app.map.overlay2;

import app.alerts.TrafficJamOverlay;

import app.sheet.ProAccountState;

// kind 0 = new TrafficJamOverlay, 1 = current progress, or 0 while inactive
public final class ProgressValueAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public ProgressValueAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                incidentsWarningProxy = new TrafficJamOverlay(mapLibreOverlayManager.context);
                break;
            }
            default: {
                ProAccountState this$0 = (ProAccountState) this.owner;
                // While isActive is false the result is 0.0 whatever progress is stored; for
                // example, a stored progress of 0.7 yields 0.0 when inactive and 0.7 when active.
                if (!((Boolean) this$0.isActive.getValue()).booleanValue()) {
                    incidentsWarningProxy = Float.valueOf(0.0f);
                } else {
                    // Progress is read as any Number and narrowed to float, so an integer or
                    // double stored there is converted rather than rejected.
                    incidentsWarningProxy = Float.valueOf(((Number) this$0.progressState.progress.getValue()).floatValue());
                }
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
