package app.parking;

import java.util.ArrayList;

import nl.talririx.parking.domain.model.Parking4411Zone;

import org.maplibre.geojson.Feature;

import yb.b0_2;

/**
 * Builds one polygon feature per known zone, but only when the map is zoomed in far enough.
 */
@ec.e_2(c = "nl.talririx.overlays.parking.ParkingPinOverlay$createPolygonFeatures$2", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CreatePolygonFeaturesCoroutine extends ec.i_2 implements nc.p {
    public final ParkingPinOverlay this$0;

    public CreatePolygonFeaturesCoroutine(ParkingPinOverlay parkingPinOverlay, cc.e_2<? super CreatePolygonFeaturesCoroutine> continuation) {
        super(2, (cc.e_2) continuation);
        this.this$0 = parkingPinOverlay;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> continuation) {
        return (cc.e_2) new CreatePolygonFeaturesCoroutine(this.this$0, (cc.e_2) continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((CreatePolygonFeaturesCoroutine) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // Zoom 11.0 itself counts; below it no features are built and zb.y.a is returned.
        if (this.this$0.zoom >= 11.0) {
            ArrayList<Feature> features = new ArrayList<>();
            ParkingPinOverlay parkingPinOverlay = this.this$0;
            // Iterates while holding the zones lock so writers synchronising on the same list
            // cannot change it mid-loop.
            synchronized (parkingPinOverlay.zones) {
                for (Parking4411Zone zone : parkingPinOverlay.zones) {
                    Feature feature = ParkingPinOverlay.createZoneFeature(parkingPinOverlay, zone);
                    // Zones that give no feature are skipped, so the result can be shorter than
                    // zones, or empty.
                    if (feature != null) {
                        features.add(feature);
                    }
                }
                b0_2 unit = b0_2.a;
            }
            return features;
        }
        return zb.y.a;
    }
}
