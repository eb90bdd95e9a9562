/*
 * Holds the state of the suspending onDataLoaded method of PoliceHotspotLayer between suspension
 * points. Its fields keep the collection, iterator and counters of the loop in progress. On
 * resume, invokeSuspend re-enters onDataLoaded with this object instead of a fresh argument.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.overlays.HotspotReportMapOverlay", f = "HotspotReportMapOverlay.kt", l = {71, 72}, m = "fetchFromDatabase", v = 2)
public final class FetchFromDatabaseContinuation extends ContinuationImpl {

    public Object pending;
    public int stateBits;
    public final PoliceHotspotLayer overlay;

    public Collection entries;
    public int index;
    public int count;
    public Iterator iterator;

    public FetchFromDatabaseContinuation(PoliceHotspotLayer overlay, ContinuationImpl continuation) {
        super(continuation);
        this.overlay = overlay;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the value or failure from the last suspension so onDataLoaded can read it when it
        // resumes.
        this.pending = $result;
        // Setting the sign bit marks this call as a resume of an existing frame, not a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return overlay.onDataLoaded(null, this);
    }
}
