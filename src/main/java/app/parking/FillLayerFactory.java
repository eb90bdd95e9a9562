/*
 * A zero-argument factory that builds the zone polygon fill layer from the overlay's polygon layer
 * and source ids, resolving its colours through the given context.
 */
package app.parking;

import android.content.Context;

import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.PropertyFactory;

public final class FillLayerFactory implements kotlin.jvm.functions.Function0 {
    public final ParkingPinOverlay overlay;
    public final Context context;

    public FillLayerFactory(ParkingPinOverlay parkingPinOverlay, Context context) {
        this.overlay = parkingPinOverlay;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ParkingPinOverlay parkingPinOverlay = this.overlay;
        // The fill uses the unselected pin colour and the outline uses the selected one. The base
        // opacity of 0.2 is the same value the selection handler restores when no zone is
        // selected.
        return new FillLayer(parkingPinOverlay.polygonLayerId, parkingPinOverlay.polygonSourceId).withProperties(PropertyFactory.fillColor(this.context.getColor(parkingPinOverlay.unselectedPinColor)), PropertyFactory.fillOutlineColor(this.context.getColor(parkingPinOverlay.selectedPinColor)), PropertyFactory.fillOpacity(Float.valueOf(0.2f)));
    }
}
