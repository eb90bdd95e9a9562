/*
 * Holds the state of a suspended ParkingSessionInfoProvider.parkingSessionInfo call, along with
 * two strings kept across suspension. On resume it re-enters that method, passing itself as the
 * only argument.
 */
package app.parking.logging;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of ParkingSessionInfoProvider.parkingSessionInfo.
@DebugMetadata(
        c = "nl.talririx.features.parking_old.logging.ParkingSessionInfoProvider",
        f = "ParkingSessionInfoProvider.kt",
        l = {17, 19},
        m = "parkingSessionInfo",
        v = 2
)
public final class ParkingSessionInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String firstString;
    public String secondString;
    public Object result;
    // Resume point; invokeSuspend sets its sign bit before re-entering, following the Kotlin
    // coroutine continuation convention.
    public int label;
    public final ParkingSessionInfoProvider provider;

    public ParkingSessionInfoContinuation(ParkingSessionInfoProvider provider, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored first so parkingSessionInfo can read it once it re-enters.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return provider.parkingSessionInfo(this);
    }
}
