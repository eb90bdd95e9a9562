/*
 * Kotlin coroutine continuation that records the resumed result, flags itself as resuming and
 * re-enters TripCacheManager.hasSimilarTrip with itself. It returns whatever that call returns,
 * including the suspension marker.
 */
package app.navigate.repository;

import commute.CommuteInformation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.repository.DefaultNavigateAutomaticallyRepository", f = "DefaultNavigateAutomaticallyRepository.kt", l = 43, m = "hasRelatedCommuteInformation", v = 2)
public final class RelatedCommuteContinuation extends ContinuationImpl {
    public CommuteInformation commuteInformation;
    public int label;
    public Object result;
    public final TripCacheManager repository;

    public RelatedCommuteContinuation(TripCacheManager tripCacheManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = tripCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the state number in the lower
        // bits is kept while the call is marked as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasSimilarTrip(null, this);
    }
}
