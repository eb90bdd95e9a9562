/*
 * Holds the suspended state of the overlay's getParkingDataByGeoHashes call. The L$ and I$ fields
 * keep that call's locals across suspensions, label records where to continue, and result receives
 * the value the awaited call produced. On resumption, invokeSuspend stores that value and
 * re-enters the same static accessor with this object, which reads the saved fields to carry on
 * from where it stopped.
 */
package app.parking;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.overlays.parking.ParkingPinOverlay", f = "ParkingPinOverlay.kt", l = {450, 451, 453}, m = "getParkingDataByGeoHashes", v = 2)
public final class GetParkingDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List L$0;
    public HashSet L$1;
    public List L$2;
    public List L$3;
    public Collection L$4;
    public Iterator L$5;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ParkingPinOverlay this$0;

    public GetParkingDataContinuation(ParkingPinOverlay parkingPinOverlay, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parkingPinOverlay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed because, on re-entry, the saved fields carry the state and
        // the original parameter is not needed.
        return ParkingPinOverlay.access$getParkingDataByGeoHashes(this.this$0, null, this);
    }
}
