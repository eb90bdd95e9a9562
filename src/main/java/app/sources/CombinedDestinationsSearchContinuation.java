/*
 * Holds the suspended state of the combined source's destination search between resumptions: the
 * search string, an earlier result and the state label. invokeSuspend stores the resumed value,
 * flags the label and calls the source's search again with this object as the continuation. A
 * suspended marker is passed straight back, and any finished value is boxed as a Result.
 */
package app.sources;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.navigation_destinations.CombinedNavigationDestinationsDataSource", f = "CombinedNavigationDestinationsDataSource.kt", l = {9, 10}, m = "getDestinationsForSearchString-gIAlu-s", v = 2)
public final class CombinedDestinationsSearchContinuation extends ContinuationImpl {
    public String searchString;
    public Object firstResult;
    public Object result;
    public int label;
    public final CombinedSource source;

    public CombinedDestinationsSearchContinuation(CombinedSource combinedSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = combinedSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low state bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object destinationsForSearchString = this.source.getDestinationsForSearchString(null, this);
        return destinationsForSearchString == CoroutineSingletons.COROUTINE_SUSPENDED ? destinationsForSearchString : kotlin.Result.box_impl(destinationsForSearchString);
    }
}
