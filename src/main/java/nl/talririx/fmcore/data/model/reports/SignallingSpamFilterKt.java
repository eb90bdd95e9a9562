package nl.talririx.fmcore.data.model.reports;

public final class SignallingSpamFilterKt {
    /**
     * A report is considered to be "active" for twice the time needed to cover the distance
     * at the given speed (the speed is taken as at least 1). The result is never negative.
     */
    public static final long calculateTimeToSignalAgain(float distanceToReportInMeters, float lastSpeedAtApproachInMetersPerSecond) {
        float minimumSpeed = 1f;
        // A stopped or negative speed counts as 1 m/s so the division stays finite. For example,
        // 100 m at 0 m/s gives 2 * 100 / 1 = 200 s.
        float speed = Math.max(lastSpeedAtApproachInMetersPerSecond, minimumSpeed);
        float biggerFactorToGiveASafePeriod = 2.0f;
        // The cast truncates toward zero. For example, 2 * (25 / 10) = 5 s, and 2 * (7 / 2) = 7 s.
        long passageTimeInSeconds = (long) (biggerFactorToGiveASafePeriod * (distanceToReportInMeters / speed));
        long minimumPeriod = 0;
        // A negative distance would give a negative time, so clamp it to 0.
        return Math.max(passageTimeInSeconds, minimumPeriod);
    }
}
