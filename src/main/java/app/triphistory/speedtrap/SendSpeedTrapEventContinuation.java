/*
 * Holds the state needed for the repository's sendSpeedTrapEvent suspend call to continue. It
 * keeps the request, a boolean and the label across the suspension point; invokeSuspend stores the
 * delivered result and calls the method again with this continuation.
 */
package app.triphistory.speedtrap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest;

@DebugMetadata(c = "nl.talririx.features.talvera.speedtrapevent.DefaultTripHistorySpeedTrapEventRepository", f = "DefaultTripHistorySpeedTrapEventRepository.kt", l = {24}, m = "sendSpeedTrapEvent", v = 2)
public final class SendSpeedTrapEventContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public SpeedTrapEventRequest request;
    public final TripHistorySpeedTrapEventRepository repository;
    public Object result;

    public SendSpeedTrapEventContinuation(TripHistorySpeedTrapEventRepository tripHistorySpeedTrapEventRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = tripHistorySpeedTrapEventRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resume, and the step number stays in the lower
        // bits.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.repository.sendSpeedTrapEvent(null, false, this);
    }
}
