/*
 * Wraps an AppCalendarEvent as a list row of view type 48, identified by the event id and compared
 * by the event's own hashCode.
 */
package nl.talririx.models.listitems.calendar

import ui.list.ListItem
import app.core.coroutines.mixHashInt
import app.core.coroutines.mixHashValue
import nl.talririx.models.data.calendar.AppCalendarEvent

class AppCalendarEventListItem(
    val appCalendarEvent: AppCalendarEvent
): ListItem {

    override val itemViewType: Int = 48

    override val contentHash: Int = appCalendarEvent.hashCode()

    override val itemId: Int = 0.mixHashValue("AppCalendarEventListItem").mixHashInt(appCalendarEvent.id)
}
