package app.map.overlay;

import androidx.navigation3.runtime.NavBackStack;

import app.navigation.routes.CropRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;

/**
 * Zero-argument action whose behaviour depends on selector. Only 0 builds a map layer. Any other
 * value, not just 1, takes the back-stack branch.
 */
public final class LayerOrBackStackAction implements Function0 {
    public final int selector;
    public final Object target;

    public LayerOrBackStackAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // target must be a TrafficSignMapOverlay here, or the cast throws
                // ClassCastException.
                TrafficSignMapOverlay trafficSignMapOverlay = (TrafficSignMapOverlay) this.target;
                // Each call returns a new LineLayer bound to the overlay's positive source.
                LineLayer lineLayer = new LineLayer(trafficSignMapOverlay.positiveLayerId, trafficSignMapOverlay.positiveSourceId);
                lineLayer.withProperties(PropertyFactory.lineColor(-16711936), PropertyFactory.lineOpacity(Float.valueOf(0.75f)), PropertyFactory.lineCap("round"), PropertyFactory.lineWidth(Float.valueOf(4.0f)));
                return lineLayer;
            default:
                // For every non-zero selector, target must be a NavBackStack.
                NavBackStack navBackStack = (NavBackStack) this.target;
                navBackStack.add(CropRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
