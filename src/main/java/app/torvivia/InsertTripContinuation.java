/*
 * Continuation for the generated-trip data source's insertTrip call. On resume it stores the value
 * it is given, sets the label's sign bit and calls insertTrip again with itself. Unlike the other
 * continuations, it returns that call's value directly, without wrapping it in a Result.
 */
package app.torvivia;

import nl.talririx.triphistory.domain.model.FMTrip;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.repositories.talvera.DefaultGeneratedTripDataSource", f = "DefaultGeneratedTripDataSource.kt", l = {19,
        20}, m = "insertTrip", v = 2)
public final class InsertTripContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public Object result;
    public final DefaultGeneratedTripDataSource source;
    // Holds the trip between suspension points; the resume path shown here never reads or writes
    // it.
    public FMTrip trip;

    public InsertTripContinuation(DefaultGeneratedTripDataSource defaultGeneratedTripDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.source = defaultGeneratedTripDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.insertTrip(null, this);
    }
}
