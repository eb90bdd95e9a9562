/*
 * Holds the suspended state of the fallback source's destination search: the search string, the
 * resumed value and the state label. invokeSuspend records the resumed value, flags the label and
 * calls the source's search again with this object as the continuation. A suspended marker is
 * returned unchanged, and a finished value is boxed as a Result.
 */
package app.sources;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.navigation_destinations.NavigationDestinationsWithFallbackDataSource", f = "NavigationDestinationsWithFallbackDataSource.kt", l = {9, 14}, m = "getDestinationsForSearchString-gIAlu-s", v = 2)
public final class FallbackDestinationsSearchContinuation extends ContinuationImpl {
    public String searchString;
    public Object result;
    public int label;
    public final FallbackSource source;

    public FallbackDestinationsSearchContinuation(FallbackSource fallbackSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = fallbackSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object destinationsForSearchString = this.source.getDestinationsForSearchString(null, this);
        return destinationsForSearchString == CoroutineSingletons.COROUTINE_SUSPENDED ? destinationsForSearchString : kotlin.Result.box_impl(destinationsForSearchString);
    }
}
