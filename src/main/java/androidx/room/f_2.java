package androidx.room;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;

import map.MapFragment;

import app.parking.ParkingPinOverlay;

import kotlin.Unit;

import systemui.SystemUiColors;

/**
 * A zero-argument callback chosen by a. Selector 0 passes the stored Runnable to RoomDatabase.d.
 * Selector 1 builds a MapLibre symbol layer for a ParkingPinOverlay. Any other value sets the
 * stored SystemUiColors to transparent.
 */
public final class f_2 implements Function0 {
    public final Object b_4;
    public final int a;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b_4 = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.b_4;
        switch (this.a) {
            case 0:
                return RoomDatabase.d((Runnable) obj);
            case 1:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj;
                // The layer draws from the overlay's pin source, and the {image} token takes each
                // icon name from the feature's "image" property. Icons may overlap one another,
                // and the bottom anchor puts each icon's bottom edge on its point.
                return new SymbolLayer(parkingPinOverlay.pinLayerId, parkingPinOverlay.pinSourceId).withProperties(
                        PropertyFactory.iconImage("{image}"),
                        PropertyFactory.iconAllowOverlap(Boolean.TRUE),
                        PropertyFactory.iconAnchor("bottom"));
            default:
                SystemUiColors colors = (SystemUiColors) obj;
                List<Pair<String, Integer>> list = MapFragment.namedValues;
                // Compose passes colors as packed long values, not Color objects.
                long transparent = Color.Companion.getTransparent_0d7_KjU();
                SystemUiColors.setColor(colors, transparent, true);
                return Unit.INSTANCE;
        }
    }
}
