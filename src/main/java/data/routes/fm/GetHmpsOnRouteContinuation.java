/*
 * Continuation that resumes getHmpsOnRoute after it suspends, keeping the resumed result and a
 * state label.
 */
package data.routes.fm;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.data.routes.fm.TalririxRoute", f = "TalririxRoute.kt", l = {397, 398}, m = "getHmpsOnRoute", v = 2)
public final class GetHmpsOnRouteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AnalyzedRoute analyzedRoute;

    public GetHmpsOnRouteContinuation(AnalyzedRoute analyzedRoute, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.analyzedRoute = analyzedRoute;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin suspend convention that marks the next
        // call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.analyzedRoute.getHmpsOnRoute(null, this);
    }
}
