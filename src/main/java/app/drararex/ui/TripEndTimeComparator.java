/*
 * Orders trips by end time, latest first, because the arguments are swapped; trips ending at 10:00
 * and 12:00 sort 12:00 first, and null end times sort last.
 */
package app.drararex.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import nl.talririx.triphistory.domain.model.FMTrip;

public final class TripEndTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FMTrip fMTrip = (FMTrip) obj2;
        FMTrip fMTrip2 = (FMTrip) obj;
        return ComparisonsKt.compareValues(fMTrip.getEndTime(), fMTrip2.getEndTime());
    }
}
