package app.map.overlay2;

import androidx.compose.runtime.MutableState;

import app.alerts.IncidentLayer;

import app.settings.navigation.NavItem;

import yb.b0_2;

// kind 0 = new IncidentLayer, 1 = clear the flag, 2 = open the sound settings
public final class DismissFlowAction implements nc.a_2 {
    public final int kind;
    public final Object owner;

    /**
     * Takes owner first and kind second, unlike the onboarding actions.
     */
    public DismissFlowAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        // owner's type depends on kind: overlay manager, MutableState, or navigation callback. A
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                // A new layer is built on every call.
                incidentsWarningProxy = new IncidentLayer(mapLibreOverlayManager.context);
                break;
            }
            case 1: {
                MutableState isDismissed$delegate = (MutableState) this.owner;
                // Resets the flag to false.
                isDismissed$delegate.setValue(false);
                incidentsWarningProxy = b0_2.a;
                break;
            }
            default: {
                nc.l_2 navigate = (nc.l_2) this.owner;
                navigate.invoke(NavItem.SoundSettings.INSTANCE);
                incidentsWarningProxy = b0_2.a;
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
