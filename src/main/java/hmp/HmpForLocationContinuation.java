/*
 * Keeps the state of HmpLocator.getHmpForLocation across a suspension: the location argument, the
 * resumed value and the resume label.
 */
package hmp;

import android.location.Location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.hmp.HmpLocator", f = "HmpLocator.kt", l = {37}, m = "getHmpForLocation", v = 2)
public final class HmpForLocationContinuation extends ContinuationImpl {
    // The location is held here so it is still available after the method continues from a
    // suspension.
    public Location location;
    public Object result;
    public final HmpLocator this$0;
    public int label;

    public HmpForLocationContinuation(HmpLocator hmpLocator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = hmpLocator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit flags a resume, letting getHmpForLocation reuse this object rather than
        // wrap it in a new one.
        label |= Integer.MIN_VALUE;
        return this.this$0.getHmpForLocation(null, this);
    }
}
