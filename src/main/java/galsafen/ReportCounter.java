/*
 * An immutable pair of a report count and a limit that may be null.
 */
package galsafen;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ReportCounter {
    public final int count;
    public final Integer limit;

    public ReportCounter(int count, Integer limit) {
        this.count = count;
        this.limit = limit;
    }
}
