/*
 * Re-enters TripHistoryDeviceUtil.fetchTripHistoryDeviceType when its coroutine resumes.
 * invokeSuspend stores the resumed value in result, sets the top bit of label, and calls the
 * function again with null arguments and itself as the continuation. A COROUTINE_SUSPENDED reply
 * is passed back unchanged so the caller stays suspended. Any other reply is wrapped by
 * Result.box_impl.
 */
package app.triphistory2;

import android.content.ContextWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

@DebugMetadata(c = "nl.roadwatch.features.talvera.helper.TripHistoryDeviceUtil", f = "TripHistoryDeviceUtil.kt", l = {16}, m = "fetchTripHistoryDeviceType-0E7RQCE", v = 2)
public final class FetchDeviceTypeContinuation extends ContinuationImpl {
    public ContextWrapper context;
    public Object result;
    public int label;
    public final TripHistoryDeviceUtil util;

    public FetchDeviceTypeContinuation(TripHistoryDeviceUtil tripHistoryDeviceUtil, ContinuationImpl continuation) {
        super(continuation);
        this.util = tripHistoryDeviceUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the lower bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objFetchTripHistoryDeviceType = this.util.fetchTripHistoryDeviceType(null, null, this);
        return objFetchTripHistoryDeviceType == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchTripHistoryDeviceType : kotlin.Result.box_impl(objFetchTripHistoryDeviceType);
    }
}
