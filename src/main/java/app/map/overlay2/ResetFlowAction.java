package app.map.overlay2;

import app.alerts.AvgSpeedCheckLayer;

import app.settings.navigation.NavItem;

import yb.b0_2;

// kind 0 = new AvgSpeedCheckLayer, 1 = open the speech and sound pack settings
public final class ResetFlowAction implements nc.a_2 {
    public final int kind;
    public final Object owner;

    public ResetFlowAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        // owner must be a MapLibreOverlayManager for kind 0 and a navigation callback otherwise;
        // any kind other than 0 navigates.
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                // A new layer is built on every call; nothing is cached.
                incidentsWarningProxy = new AvgSpeedCheckLayer(mapLibreOverlayManager.context);
                break;
            }
            default: {
                nc.l_2 navigate = (nc.l_2) this.owner;
                navigate.invoke(NavItem.SpeechAndSoundpacks.INSTANCE);
                incidentsWarningProxy = b0_2.a;
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
