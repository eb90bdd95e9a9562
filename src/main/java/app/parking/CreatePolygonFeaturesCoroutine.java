/*
 * Builds the list of polygon features for the overlay's parking zones, or returns an empty list
 * when the map is zoomed out. At zoom 11.0 or more it walks the overlay's shared zones collection
 * while holding that collection's monitor, so other code that locks the same collection cannot
 * change it during the walk. Only features that createZoneFeature returns as non-null are kept.
 * The block never suspends and returns the list straight from invokeSuspend.
 */
package app.parking;

import java.util.ArrayList;

import nl.talririx.parking.domain.model.Parking4411Zone;

import org.maplibre.geojson.Feature;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.overlays.parking.ParkingPinOverlay$createPolygonFeatures$2", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CreatePolygonFeaturesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ParkingPinOverlay this$0;

    public CreatePolygonFeaturesCoroutine(ParkingPinOverlay parkingPinOverlay, kotlin.coroutines.Continuation<? super CreatePolygonFeaturesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = parkingPinOverlay;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new CreatePolygonFeaturesCoroutine(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((CreatePolygonFeaturesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The threshold is inclusive: zoom 11.0 builds features, while 10.99 returns the empty
        // list.
        if (this.this$0.zoom >= 11.0) {
            ArrayList<Feature> features = new ArrayList<>();
            ParkingPinOverlay parkingPinOverlay = this.this$0;
            synchronized (parkingPinOverlay.zones) {
                for (Parking4411Zone zone : parkingPinOverlay.zones) {
                    // Zones that yield no feature come back as null and are dropped, so the result
                    // can be shorter than the zone list; for example, 5 zones with one null give 4
                    // features.
                    Feature feature = ParkingPinOverlay.createZoneFeature(parkingPinOverlay, zone);
                    if (feature != null) {
                        features.add(feature);
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
            return features;
        }
        // This returns the shared read-only empty list, so callers must not add to it.
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
