package nl.talririx.models.data.calendar

import android.content.Context
import rge.tech.usuarios.R

/**
 * The next event of a linked calendar that has a location: its instance columns as CalendarDao
 * reads them.
 */
data class AppCalendarEvent(
    val id: Int,
    val title: String?,
    val locationName: String,
    val begin: Long,
    val allDay: Boolean
) {
    /** The event's title; an untitled event shows as the calendar. */
    fun getTitle(context: Context): String =
        title?.takeIf { it.isNotBlank() } ?: context.getString(R.string.calendar)
}
