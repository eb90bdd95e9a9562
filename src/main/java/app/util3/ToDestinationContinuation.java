/*
 * Saved state for RouteHelper.loadDestination while it is suspended. On resume it stores the
 * result and calls loadDestination again with this object.
 */
package app.util3;

import data.routes.fm.TalririxRoute;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.extensions.TalririxRoute_ExtensionsKt", f = "TalririxRoute+Extensions.kt", l = {230}, m = "toDestination", v = 2)
public final class ToDestinationContinuation extends ContinuationImpl {
    public TalririxRoute route;
    public Object result;
    public int label;

    public ToDestinationContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit and keeps the low bits. For example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return RouteHelper.loadDestination(null, null, this);
    }
}
