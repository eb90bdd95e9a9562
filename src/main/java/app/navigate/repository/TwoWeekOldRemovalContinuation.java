/*
 * Kotlin coroutine continuation for deleting old trips. On resumption it saves the incoming
 * result, sets the resume flag in label and calls TripCacheManager.deleteOldTrips again with
 * itself, passing back that call's value unchanged.
 */
package app.navigate.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Calendar;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.repository.DefaultNavigateAutomaticallyRepository", f = "DefaultNavigateAutomaticallyRepository.kt", l = {71, 75}, m = "removeTwoWeekOldCommuteInformation", v = 2)
public final class TwoWeekOldRemovalContinuation extends ContinuationImpl {
    public Calendar cutoff;
    public int label;
    public Object result;
    public final TripCacheManager repository;

    public TwoWeekOldRemovalContinuation(TripCacheManager tripCacheManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = tripCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here, so the lower bits of label still hold the state while
        // the re-entered method sees a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteOldTrips(this);
    }
}
