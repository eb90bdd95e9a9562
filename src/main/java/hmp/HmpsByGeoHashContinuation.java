/*
 * Suspension state for HmpLocator.getHmpsByGeoHash, holding the value it resumes with and the
 * label of where it stopped.
 */
package hmp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.hmp.HmpLocator", f = "HmpLocator.kt", l = {21}, m = "getHmpsByGeoHash", v = 2)
public final class HmpsByGeoHashContinuation extends ContinuationImpl {
    public Object result;
    public final HmpLocator this$0;
    public int label;

    public HmpsByGeoHashContinuation(HmpLocator hmpLocator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = hmpLocator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marking the sign bit lets getHmpsByGeoHash tell a resume from a new call and continue
        // with this object.
        label |= Integer.MIN_VALUE;
        return this.this$0.getHmpsByGeoHash(null, this);
    }
}
