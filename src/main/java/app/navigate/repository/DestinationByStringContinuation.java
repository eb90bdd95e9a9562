/*
 * Kotlin coroutine continuation for a suspending repository lookup. It stores the resumed result,
 * marks itself as resuming and re-enters TripCacheManager.fetchRemote with itself as the
 * continuation. A suspension marker is passed straight up, and any other return value is boxed as
 * a kotlin.Result.
 */
package app.navigate.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.repository.DefaultNavigateAutomaticallyRepository", f = "DefaultNavigateAutomaticallyRepository.kt", l = 79, m = "getDestinationByString-gIAlu-s", v = 2)
public final class DestinationByStringContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TripCacheManager repository;

    public DestinationByStringContinuation(TripCacheManager tripCacheManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = tripCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered method that this continuation is resuming, not
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object fetchRemote =
                this.repository.fetchRemote(null, this);
        if (fetchRemote == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchRemote;
        }
        return kotlin.Result.box_impl(fetchRemote);
    }
}
