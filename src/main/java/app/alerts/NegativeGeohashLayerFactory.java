/*
 * Builds the fill layer for the negative geohash overlay. It is fed by "negative_geohash_source"
 * from NegativeGeohashSourceFactory kind 0, with fill and outline both in vri_red.
 */
package app.alerts;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;

public final class NegativeGeohashLayerFactory implements Function0 {

    public final GeoHashTestOverlay overlay;

    public NegativeGeohashLayerFactory(GeoHashTestOverlay geoHashTestOverlay) {
        this.overlay = geoHashTestOverlay;
    }

    @Override
    public final Object invoke() {
        FillLayer fillLayer = new FillLayer("negative_geohash_layer", "negative_geohash_source");
        PropertyValue[] propertyValueArr = new PropertyValue[3];
        GeoHashTestOverlay geoHashTestOverlay = this.overlay;
        // Colors are resolved through the overlay's context when the layer is built, and the layer
        // keeps the resulting ints.
        propertyValueArr[0] = PropertyFactory.fillColor(geoHashTestOverlay.context.getColor(rge.tech.usuarios.R.color.vri_red));
        propertyValueArr[1] = PropertyFactory.fillOutlineColor(geoHashTestOverlay.context.getColor(rge.tech.usuarios.R.color.vri_red));
        // An opacity of 0.2 leaves the map beneath the filled cells visible.
        propertyValueArr[2] = PropertyFactory.fillOpacity(Float.valueOf(0.2f));
        return fillLayer.withProperties(propertyValueArr);
    }
}
