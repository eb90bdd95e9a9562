package nl.talririx.fmcore.service.lookahead.filter;

import android.location.Location;

import java.util.Collection;
import java.util.List;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.service.lookahead.model.EventAhead;

/**
 * Implement the operations to filter event ahead result.
 */

//region ------------------ Interface -----------------------------------------------
public interface EventsAheadFilter {
    /**
     * Filter method to judge events ahead for the look ahead system.
     *
     * @param reports              the reports to filter
     * @param currentUserLocation  the current location
     * @param eventsAheadInMeters  a list of {@link EventAhead}
     * @param eventsAheadMetaData  the metadata used by the filter
     * @return the filtered reports
     */
    Collection<BaseReport> filterReports(
            Collection<? extends BaseReport> reports,
            Location currentUserLocation,
            List<? extends EventAhead> eventsAheadInMeters,
            EventsAheadFilterMetadata eventsAheadMetaData);
}
//endregion
