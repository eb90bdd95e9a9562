/*
 * Keeps HmpLocator.getHmpsInRange's state across a suspension: its location argument, the resumed
 * value and the resume label.
 */
package hmp;

import android.location.Location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.hmp.HmpLocator", f = "HmpLocator.kt", l = {72}, m = "getHmpsInRange", v = 2)
public final class HmpsInRangeContinuation extends ContinuationImpl {
    // Stored so the location can be read again after the method resumes.
    public Location location;
    public Object result;
    public final HmpLocator this$0;
    public int label;

    public HmpsInRangeContinuation(HmpLocator hmpLocator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = hmpLocator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resume, so getHmpsInRange reuses this continuation instead of
        // building another.
        label |= Integer.MIN_VALUE;
        return this.this$0.getHmpsInRange(null, this);
    }
}
