/*
 * By kind, either builds the center-anchored symbol layer of a BaseMapOverlay (kind 0) or calls an
 * optional Function1 with false (any other kind). GeoJsonSourceFactory's callback branch passes
 * true instead.
 */
package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

public final class SymbolLayerFactory implements Function0 {

    public final int kind;

    public final Object target;

    public SymbolLayerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Function1 function1;
        switch (this.kind) {
            case 0:
                PropertyValue[] propertyValueArr = new PropertyValue[4];
                BaseMapOverlay baseMapOverlay = (BaseMapOverlay) this.target;
                // The layer ID comes from getCenterLayerId, while the source ID is overlayId +
                // "-symbol-center-source", the one that GeoJsonSourceFactory kind 0 creates.
                SymbolLayer symbolLayer = new SymbolLayer(baseMapOverlay.getCenterLayerId(), (baseMapOverlay.getOverlayId() + "-symbol-center-source"));
                // Through the "{image}" token, each feature's image property chooses its icon.
                propertyValueArr[0] = PropertyFactory.iconImage("{image}");
                propertyValueArr[1] = PropertyFactory.iconAllowOverlap(Boolean.TRUE);
                // Icons are centered on their point, unlike the top-anchored layer from
                // IncidentTopLayerFactory.
                propertyValueArr[2] = PropertyFactory.iconAnchor("center");
                // The scale is taken from getPinScale once, when the layer is built.
                propertyValueArr[3] = PropertyFactory.iconSize(Float.valueOf(baseMapOverlay.getPinScale()));
                return symbolLayer.withProperties(propertyValueArr);
            default:
                function1 = (Function1) this.target;
                // A null callback is skipped, and Unit is returned either way.
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                obj = Unit.INSTANCE;
                return obj;
        }
    }
}
