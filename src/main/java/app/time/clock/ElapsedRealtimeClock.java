package app.time.clock;

import android.os.SystemClock;

/**
 * Clock backed by SystemClock.elapsedRealtime(): milliseconds since boot,
 * including time spent in deep sleep, unaffected by changes to the wall clock.
 */
public final class ElapsedRealtimeClock implements Clock {

    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }

}
