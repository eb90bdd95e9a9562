/*
 * Wraps two callbacks in one Function0, so a single class serves both the overlay manager and a
 * settings screen. The owner is cast without a check, so its type must match the kind.
 */
package app.map.overlay2;

import app.alerts.AvgSpeedCheckLayer;

import app.settings.navigation.NavItem;

import kotlin.Unit;

// kind 0 = new AvgSpeedCheckLayer, 1 = open the speech and sound pack settings
public final class ResetFlowAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public ResetFlowAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                incidentsWarningProxy = new AvgSpeedCheckLayer(mapLibreOverlayManager.context);
                break;
            }
            // Every kind other than 0 takes this branch, not only 1, and the result is always
            // Unit.
            default: {
                kotlin.jvm.functions.Function1 navigate = (kotlin.jvm.functions.Function1) this.owner;
                navigate.invoke(NavItem.SpeechAndSoundpacks.INSTANCE);
                incidentsWarningProxy = Unit.INSTANCE;
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
