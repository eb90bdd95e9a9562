/*
 * Packs three callbacks into one Function0, chosen by kind. The first builds an incident layer
 * from the overlay manager's context, the second resets a Compose state to false, and the third
 * navigates to the sound settings item. The owner is cast separately in each branch, so it must
 * match the chosen kind.
 */
package app.map.overlay2;

import androidx.compose.runtime.MutableState;

import app.alerts.IncidentLayer;

import app.settings.navigation.NavItem;

import kotlin.Unit;

// kind 0 = new IncidentLayer, 1 = clear the flag, 2 = open the sound settings
public final class DismissFlowAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public DismissFlowAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object incidentsWarningProxy;
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                incidentsWarningProxy = new IncidentLayer(mapLibreOverlayManager.context);
                break;
            }
            case 1: {
                // Writing false to the state makes any composable that reads it recompose.
                MutableState isDismissed$delegate = (MutableState) this.owner;
                isDismissed$delegate.setValue(false);
                incidentsWarningProxy = Unit.INSTANCE;
                break;
            }
            default: {
                // Kind 2 and any other value outside 0 and 1 land here; the owner must be a
                // one-argument function that accepts the navigation target.
                kotlin.jvm.functions.Function1 navigate = (kotlin.jvm.functions.Function1) this.owner;
                navigate.invoke(NavItem.SoundSettings.INSTANCE);
                incidentsWarningProxy = Unit.INSTANCE;
                break;
            }
        }
        return incidentsWarningProxy;
    }
}
