package nl.talririx.models.data.calendar

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

data class AppCalendarEvent(
    val id: Int,
    val title: String?,
    val locationName: String,
    val begin: Long,
    val allDay: Boolean,
) {

    /**
     * The start time in the device's time format goes before the title; an all-day event shows the
     * title alone.
     */
    fun getTitle(context: Context): String {
        if (allDay) {
            return title.orEmpty()
        }
        val time = DateFormat.getTimeFormat(context).format(Date(begin))
        return "$time ${title.orEmpty()}"
    }
}
