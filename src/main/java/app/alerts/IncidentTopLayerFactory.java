/*
 * For kind 0, builds the top-anchored symbol layer of a BaseMapOverlay. Any other kind returns the
 * icon resource of the Incident given as target.
 */
package app.alerts;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.Incident;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

public final class IncidentTopLayerFactory implements Function0 {

    public final int kind;

    public final Object target;

    public IncidentTopLayerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PropertyValue[] propertyValueArr = new PropertyValue[4];
                BaseMapOverlay baseMapOverlay = (BaseMapOverlay) obj;
                // The layer reads from overlayId + "-symbol-top-source", the ID that
                // IncidentTopSourceFactory kind 0 registers.
                SymbolLayer symbolLayer = new SymbolLayer((baseMapOverlay.getOverlayId() + "-symbol-top-layer"), (baseMapOverlay.getOverlayId() + "-symbol-top-source"));
                // "{image}" is MapLibre's token syntax, so each feature's own image property picks
                // its icon.
                propertyValueArr[0] = PropertyFactory.iconImage("{image}");
                // Overlap is allowed so pins still draw when they collide instead of being hidden.
                propertyValueArr[1] = PropertyFactory.iconAllowOverlap(Boolean.TRUE);
                // Anchoring at the top makes the icon hang below its point, unlike the
                // center-anchored layer from SymbolLayerFactory.
                propertyValueArr[2] = PropertyFactory.iconAnchor("top");
                // The scale is read once from getPinScale when the layer is built.
                propertyValueArr[3] = PropertyFactory.iconSize(Float.valueOf(baseMapOverlay.getPinScale()));
                return symbolLayer.withProperties(propertyValueArr);
            default:
                return Incident.getIconResource((Incident) obj);
        }
    }
}
