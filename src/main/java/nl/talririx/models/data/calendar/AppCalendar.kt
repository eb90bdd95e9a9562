package nl.talririx.models.data.calendar

/** A calendar on the device: its id, display name and colour (CalendarContract.Calendars). */
data class AppCalendar(
    val id: Int,
    val name: String,
    val color: Int,
)
