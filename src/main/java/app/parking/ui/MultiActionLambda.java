/*
 * No-argument callback whose job depends on the variant fixed at construction, and the target must
 * be of the matching type. Variant 0 pops the back stack, 1 builds a right-anchored symbol layer
 * for a map overlay, 2 returns an incident's report color resource, and any other value passes
 * OpenVmsItem to a one-argument callback.
 */
package app.parking.ui;

import app.alerts.BaseMapOverlay;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.reports.Incident;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

import app.settings.navigation.OpenVmsItem;

public final class MultiActionLambda implements Function0 {
    public final int variant;
    public final Object target;

    public MultiActionLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // The cast in each branch fails with ClassCastException if the target does not match the
        // variant.
        Object obj = this.target;
        switch (i) {
            case 0:
                ((NavHostController) obj).popBackStack();
                return Unit.INSTANCE;
            case 1:
                PropertyValue[] propertyValueArr = new PropertyValue[4];
                BaseMapOverlay baseMapOverlay = (BaseMapOverlay) obj;
                // Layer and source ids come from the overlay id; for example, id "zones" gives
                // layer "zones-symbol-right-layer" reading source "zones-symbol-right-source".
                SymbolLayer symbolLayer = new SymbolLayer((baseMapOverlay.getOverlayId() + "-symbol-right-layer"),
                        (baseMapOverlay.getOverlayId() + "-symbol-right-source"));
                // The {image} token makes MapLibre take each feature's icon name from its image
                // property.
                propertyValueArr[0] = PropertyFactory.iconImage("{image}");
                propertyValueArr[1] = PropertyFactory.iconAllowOverlap(Boolean.TRUE);
                propertyValueArr[2] = PropertyFactory.iconAnchor("right");
                // The icon size follows the overlay's pin scale, so overlays with a different
                // scale draw larger or smaller pins.
                propertyValueArr[3] = PropertyFactory.iconSize(Float.valueOf(baseMapOverlay.getPinScale()));
                return symbolLayer.withProperties(propertyValueArr);
            case 2:
                return Incident.getReportColorResource((Incident) obj);
            default:
                ((Function1) obj).invoke(OpenVmsItem.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
