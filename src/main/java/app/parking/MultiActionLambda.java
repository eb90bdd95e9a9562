/*
 * A zero-argument callback whose branch is chosen by kind. Kind 0 creates the overlay's pin
 * GeoJSON source, kind 1 hides a main-activity state flag, kind 2 flips a Boolean held in Compose
 * state, and any other kind runs a wrapped Function0. target must be of the type that the chosen
 * branch casts it to.
 */
package app.parking;

import androidx.compose.runtime.MutableState;

import nl.talririx.fmx.activities.main.MainActivity;

import org.maplibre.android.style.sources.GeoJsonSource;

import kotlin.Unit;

public final class MultiActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Object target;

    public MultiActionLambda(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override // nc.a_2
    public final Object invoke() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj;
                return new GeoJsonSource(parkingPinOverlay.pinSourceId, androidx.media3.exoplayer.source.mediaparser.e_2.a());
            case 1:
                int i2 = MainActivity.TAG_NONE;
                ((MainActivity) obj).getViewModel().showState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) obj;
                // Inverts the current value; a null or non-Boolean state value fails at the cast
                // or the unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
