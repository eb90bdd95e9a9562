/*
 * Holds the state of the suspending collectCoveredHashes method of GeoHashTestOverlay between its
 * suspension points. Its fields keep the loop state: point and hash iterators, the current hash,
 * the sets of collected, visited and neighbour hashes, and the counters. On resume, invokeSuspend
 * passes this object back into collectCoveredHashes with null and zero placeholder arguments.
 */
package app.alerts;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

@DebugMetadata(c = "nl.talririx.fmcore.overlays.GeoHashTestOverlay", f = "GeoHashTestOverlay.kt", l = {204, 206, 218, 222, 224, 231}, m = "getAllGeoHashesForPolyline", v = 2)
public final class GetAllGeoHashesForPolylineContinuation extends ContinuationImpl {

    // The value or failure from the last suspension, read by collectCoveredHashes when it
    // continues.
    public Object result;
    public int stateBits;
    public final GeoHashTestOverlay overlay;

    public int index;
    public int stepIndex;
    public int lineIndex;
    public int hashCount;
    public GeoHash currentHash;
    public Set geoHashes;
    public Collection pending;
    public Iterator pointIterator;
    public Iterator hashIterator;
    public List points;
    public Set visited;
    public Boolean isInside;
    public Object current;
    public Set neighbours;

    public GetAllGeoHashesForPolylineContinuation(GeoHashTestOverlay overlay, ContinuationImpl continuation) {
        super(continuation);
        this.overlay = overlay;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resume, so the saved fields are used instead of the
        // placeholder arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return overlay.collectCoveredHashes(null, 0, null, null, this);
    }
}
