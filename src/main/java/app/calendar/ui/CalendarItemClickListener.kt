/*
 * Forwards a clicked list item to its holder's state; for type 0 it first logs an analytics event,
 * and when state is null the safe call forwards nothing.
 */
package app.calendar.ui

import android.view.View
import app.analytics2.AnalyticsLogger
import ui.list.ListItem
import ui.holder.ViewBindingHolder

class CalendarItemClickListener(val holder: ViewBindingHolder<*, *>, val item: ListItem, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                AnalyticsLogger.logEvent(v.context, "route_found_destination_through_calendar", emptyMap())
                holder.state?.accept(item)
            }
            else -> holder.state?.accept(item)
        }
    }

}
