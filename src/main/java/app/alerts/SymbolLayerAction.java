/*
 * Function0 that, for kind 0, builds a MapLibre SymbolLayer drawing a MarkerOverlay's source. For
 * any other kind it stops the route on a TestRouteViewModel and returns Unit.
 */
package app.alerts;

import actions.TestRouteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;

// Shared lambda body; kind selects which action runs on target.
public final class SymbolLayerAction implements Function0 {
    public final int kind;
    public final Object target;

    public SymbolLayerAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MarkerOverlay overlay = (MarkerOverlay) target;
                // The {image} token takes each feature's image property as its icon. The icon is
                // anchored at its bottom, may overlap other symbols, and is offset 2 pixels left
                // and 28 pixels up.
                return new SymbolLayer(overlay.layerId, overlay.sourceId).withProperties(
                        PropertyFactory.iconImage("{image}"),
                        PropertyFactory.iconAnchor("bottom"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconOffset(new Float[]{-2.0F, -28.0F})
                );
            }
            default:
                ((TestRouteViewModel) target).stopRoute();
                return Unit.INSTANCE;
        }
    }
}
