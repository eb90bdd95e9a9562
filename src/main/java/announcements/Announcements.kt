package announcements

import android.content.Context

/** A message the main screen shows once at start when it applies to the user. */
interface Announcement {
    fun isApplicable(context: Context): Boolean
}

/** The announcements of this release, in the order they are offered; none in this release. */
object Announcements {
    val items: List<Announcement> = emptyList()
}
