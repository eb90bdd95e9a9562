/*
 * Mutable holder for a timestamp and a weight.
 */
package app.jitter;

public final class TimedSample {
    public long timestamp;
    public float weight;
}
