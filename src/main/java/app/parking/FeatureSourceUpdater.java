/*
 * A one-argument callback whose behaviour depends on kind. Kind 0 refreshes the parking overlay's
 * pin source, kind 1 applies a priority-notification flag to a service, and any other kind passes
 * a map fragment's reports-controller value to the overlay's static reload. The constructor pairs
 * the kind with the object that branch casts target to, so a mismatched pair fails with
 * ClassCastException when invoke runs.
 */
package app.parking;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.notification2.EarlyWarningService;

import map.MapFragment;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

import kotlin.Unit;

public final class FeatureSourceUpdater implements kotlin.jvm.functions.Function1 {
    // Selects which body invoke() runs
    public final int kind;
    public final Object target;

    public FeatureSourceUpdater(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        GeoJsonSource geoJsonSource = null;
        switch (i) {
            case 0:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj2;
                Throwable th = (Throwable) obj;
                // Pins are filtered with a collector bound to this same overlay, then pushed into
                // the pin source as one feature collection.
                ArrayList<Feature> arrayListFilterFeatures = parkingPinOverlay.filterFeatures(new ZoneFeatureCollector(parkingPinOverlay));
                Style style = parkingPinOverlay.getStyle();
                // If no style is loaded, or the style has no pin source, the filtered features are
                // discarded, but refreshOverlay still runs.
                if (style != null && (geoJsonSource = (GeoJsonSource) style.getSourceAs(parkingPinOverlay.pinSourceId)) != null) {
                    geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(arrayListFilterFeatures));
                }
                parkingPinOverlay.refreshOverlay();
                return Unit.INSTANCE;
            case 1:
                EarlyWarningService earlyWarningService = (EarlyWarningService) obj2;
                // The argument must be a Boolean. The flag is stored before updateServiceState, so
                // the update sees the new value.
                earlyWarningService.setPriorityNotification((Boolean) obj);
                earlyWarningService.updateServiceState();
                return Unit.INSTANCE;
            default:
                MapFragment mapFragment = (MapFragment) obj2;
                Throwable error = (Throwable) obj;
                List<Pair<String, Integer>> list = MapFragment.labeledValues;
                // Reads the fragment's reports-controller value at call time and hands it to the
                // overlay's static reload.
                ParkingPinOverlay.reload(mapFragment.getReportsController().getValue());
                return Unit.INSTANCE;
        }
    }
}
