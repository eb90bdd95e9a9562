/*
 * Click handler on the map screen that calls updateCameraMode on the map controller, and does
 * nothing while the renderer's map holder has no controller.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import app.car.map.CarMapRenderer;
import app.map.MapLibreMapController;

public final class CancelTrackingListener implements OnClickListener {

    public final CarMapScreen owner;

    public CancelTrackingListener(CarMapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        // The cast assumes the screen's renderer is a CarMapRenderer and throws ClassCastException
        // for any other type.
        CarMapRenderer renderer = (CarMapRenderer) owner.mapRenderer;
        MapLibreMapController controller = renderer.mapHolder.getMapController();
        if (controller != null) {
            controller.updateCameraMode();
        }
    }

}
