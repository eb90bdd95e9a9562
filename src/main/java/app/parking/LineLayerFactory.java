/*
 * A zero-argument factory that builds the overlay's bordered line layer from its line layer and
 * source ids, drawn in the selected pin colour resolved through the given context.
 */
package app.parking;

import android.content.Context;

import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;

public final class LineLayerFactory implements kotlin.jvm.functions.Function0 {
    public final ParkingPinOverlay overlay;
    public final Context context;

    public LineLayerFactory(ParkingPinOverlay parkingPinOverlay, Context context) {
        this.overlay = parkingPinOverlay;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ParkingPinOverlay parkingPinOverlay = this.overlay;
        // The line is 5 wide with round caps. Because a miter length ratio is never below 1, the
        // 0.05 miter limit makes miter joins fall back to bevels at any angle.
        return new LineLayer(parkingPinOverlay.borderedLineLayerId, parkingPinOverlay.borderedLineSourceId).withProperties(PropertyFactory.lineColor(this.context.getColor(parkingPinOverlay.selectedPinColor)), PropertyFactory.lineCap("round"), PropertyFactory.lineWidth(Float.valueOf(5.0f)), PropertyFactory.lineRoundLimit(Float.valueOf(0.05f)), PropertyFactory.lineMiterLimit(Float.valueOf(0.05f)));
    }
}
