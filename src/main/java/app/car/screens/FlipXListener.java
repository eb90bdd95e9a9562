/*
 * Click handler that calls onScale on the map renderer with -1, -1 and 1; FlipAllListener passes
 * -1 as the third argument instead.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import app.car.map.CarMapRenderer;
import app.car.map.MapRendererCallbacks;

public final class FlipXListener implements OnClickListener {

    public final CarMapScreen owner;

    public FlipXListener(CarMapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        MapRendererCallbacks renderer = owner.mapRenderer;
        // If the renderer is not a CarMapRenderer, including when it is null, nothing happens.
        CarMapRenderer carRenderer = renderer instanceof CarMapRenderer ? (CarMapRenderer) renderer : null;
        if (carRenderer != null) {
            carRenderer.onScale(-1.0f, -1.0f, 1.0f);
        }
    }

}
