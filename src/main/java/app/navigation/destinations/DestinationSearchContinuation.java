/*
 * Holds the suspended state of a destination search on NavigationDestinationsDataSource. When
 * resumed, invokeSuspend stores the delivered value, marks label and calls
 * getDestinationsForSearchString again with itself as the continuation.
 */
package app.navigation.destinations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "nl.talririx.fmcore.navigation_destinations.api.TalririxNavigationDestinationsDataSource", f = "TalririxNavigationDestinationsDataSource.kt", l = {44}, m = "getDestinationsForSearchString-gIAlu-s", v = 2)
public final class DestinationSearchContinuation extends ContinuationImpl {               // synthetic class
    public int label;
    public Object result;
    public final NavigationDestinationsDataSource this$0;

    public DestinationSearchContinuation(NavigationDestinationsDataSource navigationDestinationsDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = navigationDestinationsDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which Kotlin state machines read as "resuming an existing
        // continuation" rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The search argument is null. The resumed call receives this object, which carries label
        // and result.
        Object destinations = this.this$0.getDestinationsForSearchString(null, this);
        // The suspended marker is passed straight up. Any other value is wrapped with
        // Result.box_impl.
        return destinations == CoroutineSingletons.COROUTINE_SUSPENDED ? destinations : kotlin.Result.box_impl(destinations);
    }
}
