package nl.talririx.models.data.calendar

/**
 * One of the device's calendars as the calendar picker lists it: its id, display name and colour.
 */
data class AppCalendar(
    val id: Int,
    val name: String?,
    val color: Int,
)
