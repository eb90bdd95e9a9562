/*
 * Holds the resumption state of the suspending isDotEnabled call on BaseReportOverlay. On resume,
 * invokeSuspend saves the result, sets the sign bit of labelBits with Integer.MIN_VALUE, and calls
 * isDotEnabled again with a null first argument and this object.
 */
package app.settings5;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "nl.talririx.utils.BuildUtil",
        f = "BuildUtil.kt",
        l = {78},
        m = "isTalririxDOTEnabled",
        v = 2)
public final class DotEnabledContinuation extends ContinuationImpl {
    public int labelBits;
    public Context context;
    public final BaseReportOverlay buildUtil;
    public Object result;

    public DotEnabledContinuation(BaseReportOverlay buildUtil, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.buildUtil = buildUtil;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.buildUtil.isDotEnabled(null, this);
    }
}
