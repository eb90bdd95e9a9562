package app.ui.composables;

import androidx.car.app.CarContext;

import app.alerts.NorsavexMapOverlay;
import app.car.map.CarMapLibreMapContainer;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import nl.talririx.fmcore.data.model.tol.Blankenburg;
import nl.talririx.fmcore.data.model.tol.NorsavexGeoLocation;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;
import nl.talririx.fmx.activities.main.MainViewModel;

import org.maplibre.android.geometry.LatLng;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * This zero-argument callback picks its body by kind. 0 invokes target as a_2, 1 calls
 * handleAction on a MainViewModel and 2 builds a NorsavexMapOverlay. Any other value resolves an
 * EarlyWarningReport icon. target must have the type its kind expects, or the cast throws.
 */
public final class SwitchableThunk implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchableThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                ((MainViewModel) target).handlePendingAction();
                return Unit.INSTANCE;
            case 2:
                {
                    // Builds the toll overlay from the Blankenburg pin locations
                    CarContext carContext = ((CarMapLibreMapContainer) target).getCarContext();
                    Iterable pinLocations = Blankenburg.INSTANCE.getPinLocations();
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinLocations, 10));
                    // Each pin becomes one LatLng, kept in pin order. No pins gives an empty list.
                    for (NorsavexGeoLocation location : (Iterable<NorsavexGeoLocation>) pinLocations) {
                        list.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                    return new NorsavexMapOverlay(carContext, list);
                }
            default:
                return ((EarlyWarningReport) target).getIconSymbol();
        }
    }
}
