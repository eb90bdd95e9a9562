/*
 * Fills a calendar list row with an event's title and location name, then routes row clicks
 * through a CalendarItemClickListener of type 0.
 */
package app.calendar.ui

import androidx.viewbinding.ViewBinding
import app.databinding.ListItemCalendarDestinationBinding
import ui.list.ListItem
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem
import ui.holder.ViewBindingHolder

class CalendarEventViewHolder(binding: ViewBinding) : ViewBindingHolder<ViewBinding, ListItem>(binding) {

    override fun bind(item: ListItem) {
        // Both casts are unchecked, so any other item or binding type throws ClassCastException
        // here.
        val mapItem = item as AppCalendarEventListItem
        val mapBinding = binding as ListItemCalendarDestinationBinding
        with(mapBinding) {
            calendarTitle.text = mapItem.appCalendarEvent.getTitle(itemView.context)
            calendarLocation.text = mapItem.appCalendarEvent.locationName
           // Type 0 makes the listener log an analytics event before it forwards the item.
           root.setOnClickListener(CalendarItemClickListener(this@CalendarEventViewHolder, mapItem, 0))
        }
    }

}
