/*
 * Click handler that calls onScale on the map renderer with -1 for all three arguments;
 * FlipXListener differs only in passing 1 as the third.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import app.car.map.CarMapRenderer;
import app.car.map.MapRendererCallbacks;

public final class FlipAllListener implements OnClickListener {

    public final CarMapScreen owner;

    public FlipAllListener(CarMapScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        MapRendererCallbacks renderer = owner.mapRenderer;
        // A renderer of another type, or none at all, turns the click into a no-op.
        CarMapRenderer carRenderer = renderer instanceof CarMapRenderer ? (CarMapRenderer) renderer : null;
        if (carRenderer != null) {
            carRenderer.onScale(-1.0f, -1.0f, -1.0f);
        }
    }

}
