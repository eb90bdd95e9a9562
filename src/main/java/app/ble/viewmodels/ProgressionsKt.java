/*
 * Computes the last value a stepped integer progression actually reaches, so that a loop from
 * start toward end stops on a value it can hit.
 */
package app.ble.viewmodels;

public final class ProgressionsKt {
    public static final int DEFAULT = 0;

    // Last element reached when stepping from start towards end by step
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                // When start >= end, the progression has at most one element, so end is returned
                // unchanged.
                return end;
            }
            int endRemainder = end % step;
            // Remainders are brought into the range 0 to step-1 so that negative inputs work. For
            // example, with start 1, end 9, step 3: (0 − 1) mod 3 becomes 2, and the result is 9 −
            // 2 = 7.
            int endMod = endRemainder < 0 ? endRemainder + step : endRemainder;
            int startRemainder = start % step;
            int difference = (endMod - (startRemainder < 0 ? startRemainder + step : startRemainder)) % step;
            return end - (difference < 0 ? difference + step : difference);
        }
        if (step >= 0) {
            // step is exactly zero here.
            throw new IllegalArgumentException("Step is zero.");
        }
        if (start <= end) {
            return end;
        }
        int absStep = -step;
        int startRemainder = start % absStep;
        int startMod = startRemainder < 0 ? startRemainder + absStep : startRemainder;
        int endRemainder = end % absStep;
        int difference = (startMod - (endRemainder < 0 ? endRemainder + absStep : endRemainder)) % absStep;
        // A negative step mirrors the positive case by adding the gap to end. For example, with
        // start 10, end 2, step −3: (1 − 2) mod 3 becomes 2, and the result is 4.
        return (difference < 0 ? difference + absStep : difference) + end;
    }
}
