package androidx.room;

import androidx.compose.runtime.MutableState;

import flow.StateValue;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainActivity;

import org.maplibre.android.style.sources.GeoJsonSource;

import app.parking.ParkingPinOverlay;

import kotlin.Unit;

/**
 * A zero-argument callback chosen by a. Selector 0 passes the stored Callable to RoomDatabase.b.
 * Selector 1 creates a GeoJSON source under a ParkingPinOverlay's polygon source id. Selector 2
 * clears a MainActivity's pending flag. Any other value returns the size of the list held in a
 * Compose MutableState.
 */
public final class h_2 implements Function0 {
    public final Object b;
    public final int a;

    public h_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                return RoomDatabase.b((Callable) obj);
            case 1:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj;
                return new GeoJsonSource(parkingPinOverlay.polygonSourceId,
                        androidx.media3.exoplayer.source.mediaparser.e_2.a());
            case 2:
                MainActivity mainActivity = (MainActivity) obj;
                int i = MainActivity.TAG_NONE;
                StateValue pendingFlag = mainActivity.currentState().pendingFlag;
                Boolean value = Boolean.FALSE;
                // Calling getClass makes a null flag fail here, before updateState is reached.
                pendingFlag.getClass();
                pendingFlag.updateState(null, value);
                return Unit.INSTANCE;
            default:
                // The state's value must be a List or the cast throws; its size is boxed as an
                // Integer, so an empty list gives 0.
                return Integer.valueOf(((List) ((MutableState) obj).getValue()).size());
        }
    }
}
