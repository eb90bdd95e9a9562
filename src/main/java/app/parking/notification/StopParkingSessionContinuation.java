/*
 * A coroutine continuation for the view model's stopParkingSession. It keeps the view model and
 * the last resumed value. When resumed, it marks itself and calls stopParkingSession again with
 * itself as the continuation.
 */
package app.parking.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.top_notification.ParkingTopNotificationViewModel", f = "ParkingTopNotificationViewModel.kt", l = {30}, m = "stopParkingSession-IoAF18A", v = 2)
public final class StopParkingSessionContinuation extends ContinuationImpl {
    public final ParkingNotificationViewModel viewModel;
    // The value delivered by the latest resumption, stored before the call back into the view
    // model.
    public Object result;
    public int label;

    public StopParkingSessionContinuation(ParkingNotificationViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling back into the view model; the lower bits are
        // left unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.stopParkingSession(this);
        // The COROUTINE_SUSPENDED marker is passed up unchanged; any other outcome is wrapped with
        // Result.box_impl.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : kotlin.Result.box_impl(outcome);
    }
}
