package app.data;

/**
 * Stores a measurement of value between startTime and endTime.
 */
public final class Measurement {
    /**
     * Nothing here checks that startTime is not after endTime, and count has no enforced range.
     */
    public long startTime;
    public long endTime;
    public double value;
    public int count;

}
