/*
 * A zero-argument callback whose branch is chosen by kind: kind 0 builds the overlay's pop-up
 * symbol layer from its pop-up layer and source ids, and any other kind hides a confirmation
 * dialog through its view model and returns Unit.
 */
package app.parking;

import app.ui.dialogs.ConfirmationDialogViewModel;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;

import kotlin.Unit;

public final class SymbolLayerFactory implements kotlin.jvm.functions.Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Object target;

    public SymbolLayerFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj;
                // The icon name comes from each feature's image property, and the icon is anchored
                // at its bottom edge over the point. Overlap is allowed, but unlike the zone-code
                // layer, the icon size is left at the style default.
                return new SymbolLayer(parkingPinOverlay.popUpLayerId, parkingPinOverlay.popUpSourceId).withProperties(PropertyFactory.iconImage("{image}"), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
            default:
                ConfirmationDialogViewModel confirmationDialogViewModel = (ConfirmationDialogViewModel) obj;
                confirmationDialogViewModel.hideDialog();
                return Unit.INSTANCE;
        }
    }
}
