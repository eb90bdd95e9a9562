/*
 * Click handler for a calendar event row: instead of choosing a destination, it hands the event's
 * location name to the search screen as a new search query.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import nl.talririx.models.data.calendar.AppCalendarEvent;

public final class CalendarEventNavigateListener implements OnClickListener {

    public final CarSearchScreen presenter;
    public final AppCalendarEvent event;

    public CalendarEventNavigateListener(CarSearchScreen presenter, AppCalendarEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    @Override
    public final void onClick() {
        CarSearchScreen p = presenter;
        String locationName = event.getLocationName();
        p.refreshSearchResults(locationName);
    }
}
