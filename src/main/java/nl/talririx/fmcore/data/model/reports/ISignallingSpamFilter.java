package nl.talririx.fmcore.data.model.reports;

import android.location.Location;

/**
 * Tracks reports that have already been signalled, with the location they were signalled at, so
 * the same report is not signalled again too soon.
 */
public interface ISignallingSpamFilter {
    /**
     * Registers a report that has just been signalled, together with the current location.
     *
     * @param activeReport    the signalled report
     * @param currentLocation the current location
     */
    void addActive(BaseReport activeReport, Location currentLocation);

    /**
     * Returns whether it is okay to signal this report again.
     *
     * @param activeReport the report to check
     * @return true if the report may be signalled again
     */
    boolean canSignalAgain(BaseReport activeReport);
}
