/*
 * Re-enters TripHistoryDeviceUtil.updateTripHistoryDeviceType when its coroutine resumes.
 * invokeSuspend saves the resumed value in result, sets the top bit of label, and calls the
 * function again with three null arguments and itself as the continuation. COROUTINE_SUSPENDED is
 * returned as is, keeping the caller suspended. Any other value is wrapped by Result.box_impl.
 */
package app.triphistory2;

import android.content.ContextWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

@DebugMetadata(c = "nl.roadwatch.features.talvera.helper.TripHistoryDeviceUtil", f = "TripHistoryDeviceUtil.kt", l = {28}, m = "updateTripHistoryDeviceType-BWLJW6A", v = 2)
public final class UpdateDeviceTypeContinuation extends ContinuationImpl {
    public ContextWrapper context;
    public Object result;
    public int label;
    public final TripHistoryDeviceUtil util;

    public UpdateDeviceTypeContinuation(TripHistoryDeviceUtil tripHistoryDeviceUtil, ContinuationImpl continuation) {
        super(continuation);
        this.util = tripHistoryDeviceUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is added; the lower bits of label survive, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateTripHistoryDeviceType = this.util.updateTripHistoryDeviceType(null, null, null, this);
        return objUpdateTripHistoryDeviceType == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateTripHistoryDeviceType : kotlin.Result.box_impl(objUpdateTripHistoryDeviceType);
    }
}
