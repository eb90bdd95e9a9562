/*
 * Looks up, among the given calendar ids, the earliest event instance that starts between now and
 * twelve hours from now and has a non-empty location, and returns it as an AppCalendarEvent. The
 * result is null when READ_CALENDAR is not granted, when no row matches, or when the query throws,
 * which is logged. The cursor is closed in the finally block whether the method returns early,
 * finishes or fails.
 */
package app.calendar

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import app.log2.AppLog
import nl.talririx.models.data.calendar.AppCalendarEvent
import java.util.concurrent.TimeUnit

class CalendarDao {

    companion object {
        fun getNextEvent(context: Context, calendarIds: Set<Int>): AppCalendarEvent? {
            // Without the runtime permission the provider is never queried, and the caller gets
            // null as if no event matched.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)) {
                return null
            }
            var cursor: Cursor? = null
            try {
                // Turns the ids into an SQL list literal for the IN clause, so {3, 7} becomes
                // "(3,7)".
                val calendarIdList = calendarIds.joinToString(
                    prefix = "(",
                    postfix = ")",
                    separator =",",
                    transform = { it.toString() }
                )
                val contentResolver = context.contentResolver
                // only look at instances within the next 12 hours
                val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                // The Instances URI takes the begin and end of the search window in millis as two
                // appended path segments, here now and now plus 12 hours.
                ContentUris.appendId(builder, System.currentTimeMillis())
                ContentUris.appendId(builder, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12))

                // The selection keeps the listed calendars and non-empty locations, and the bound
                // BEGIN >= now drops instances that started earlier but still overlap the window.
                // Ascending BEGIN puts the soonest instance in the first row.
                cursor = contentResolver.query(
                    builder.build(), arrayOf(
                        CalendarContract.Instances.EVENT_ID,
                        CalendarContract.Instances.TITLE,
                        CalendarContract.Instances.EVENT_LOCATION,
                        CalendarContract.Instances.BEGIN,
                        CalendarContract.Instances.ALL_DAY
                    ), CalendarContract.Instances.CALENDAR_ID + " IN " + calendarIdList + //include events of selected calendar(s)
                            " AND " + CalendarContract.Instances.EVENT_LOCATION + " IS NOT NULL AND " + CalendarContract.Instances.EVENT_LOCATION + " != \"\"" + //include only events that have a valid location
                            " AND " + CalendarContract.Instances.BEGIN + " >= ?", arrayOf(System.currentTimeMillis().toString()),
                    CalendarContract.Instances.BEGIN + " ASC"
                )

                // A null cursor skips this block and falls through to the final null.
                cursor?.let { c ->
                    if (c.count <= 0) {
                        return null
                    }
                    c.moveToFirst()

                    // Column indices follow the projection order: 0 id, 1 title, 2 location, 3
                    // begin, 4 all-day.
                    val eventId = c.getInt(0)
                    val evTitle = c.getString(1)

                    // A multi-line location such as "Main St\nTown" becomes "Main St Town".
                    val evLocation = c.getString(2).replace("\n", " ")
                    val evBegin: Long = c.getLong(3)

                    // The provider stores ALL_DAY as an integer, and only 1 counts as all-day.
                    val allDay = c.getInt(4) == 1

                    return AppCalendarEvent(eventId, evTitle, evLocation, evBegin, allDay)
                }
            } catch (ex: Exception) {
                // Any failure while querying or reading the row is logged and ends in the null
                // below.
                AppLog.logErrorTagged("CalendarDao", "Exception while getting next event: $ex")
            } finally {
                cursor?.close()
            }
            return null
        }

    }
}
