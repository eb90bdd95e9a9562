/*
 * Holds the state needed to resume TrafficSignMapOverlay.drawTrafficSignsOnMap after its
 * suspension point. The three array lists, the list and label keep locals and progress across the
 * suspension, and result receives the value delivered on resume. invokeSuspend re-enters the
 * function, passing this continuation.
 */
package app.map.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "nl.talririx.fmcore.feature.trafficsign.overlay.TrafficSignMapOverlay", f = "TrafficSignMapOverlay.kt", l = {125}, m = "drawTrafficSignsOnMap", v = 2)
public final class DrawTrafficSignsContinuation extends ContinuationImpl {
    public ArrayList firstArrayList;
    public ArrayList secondArrayList;
    public int label;
    public ArrayList thirdArrayList;
    public List list;
    public final TrafficSignMapOverlay overlay;
    public Object result;

    public DrawTrafficSignsContinuation(TrafficSignMapOverlay trafficSignMapOverlay, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.overlay = trafficSignMapOverlay;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume rather than a fresh call. Kotlin
        // suspend functions check this bit before reusing a continuation, and the lower bits keep
        // the step.
        this.label |= IntCompanionObject.MIN_VALUE;
        return TrafficSignMapOverlay.drawTrafficSignsOnMap(this.overlay, null, null, this);
    }
}
