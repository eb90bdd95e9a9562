/*
 * The continuation for the overlay's suspending startLoading call. It keeps only the awaited
 * result and the resume label, and on resumption it calls startLoading again with itself, which
 * then continues from the saved label.
 */
package app.parking;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.overlays.parking.ParkingPinOverlay", f = "ParkingPinOverlay.kt", l = {335}, m = "startLoading-VtjQ1oo", v = 2)
public final class StartLoadingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ParkingPinOverlay this$0;

    public StartLoadingContinuation(ParkingPinOverlay parkingPinOverlay, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = parkingPinOverlay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startLoading(0L, this);
    }
}
