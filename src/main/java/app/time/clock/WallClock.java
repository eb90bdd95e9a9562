package app.time.clock;

/**
 * Clock backed by the system wall-clock time in milliseconds since the epoch.
 */
public final class WallClock implements Clock {

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }

}
