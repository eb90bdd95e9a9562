/*
 * Checks the main activity's bottom sheet rows, run under Robolectric against local suggestion and
 * directions servers. Each test grants permissions, installs the key store provider and sets a
 * cached last location before it builds the activity. It then polls with waitFor, which pairs
 * short real sleeps with steps of the main looper's clock. layOut measures the sheet's list at a
 * fixed size so that view holders exist to click, and rowTexts reads every TextView under that
 * list. The Calendars provider gives the second test its one calendar and event, and tearDown
 * resets shared state after every test.
 */
package nl.talririx.fmx.activities.main

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.net.Uri
import android.provider.CalendarContract
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.config2.LocationCache
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem
import nl.talririx.models.listitems.destination.DestinationSearchItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import standin.suggest.SuggestServer
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import java.time.Duration

/**
 * The main sheet's rows beside the home and work tiles: the row that asks for the contacts while they are not
 * granted, a place routed to before under the recent destinations' title, and the next event of the calendar linked
 * in the settings. Without the base service no trip
 * prediction ends the route suggestion's loading shimmer, so frames run only as the clock advances.
 */
@RunWith(RobolectricTestRunner::class)
class MainSheetRowsJobTest {

    /**
     * The application Robolectric makes for each test: permissions are granted on its shadow, and
     * resource strings and repositories are read through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, a failed one included, so the choreographer's paused flag and
     * whatever LocalHttp runs do not carry into the next test.
     */
    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        LocalHttp.stop()
    }

    @Test
    fun theSheetListsTheContactsRowAndARecentDestinationUnderItsTitle() {
        host.AndroidKeyStoreProvider.install()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SuggestServer.start(app.getString(R.string.url_suggest))
        // The only place the search can find, under the name "Dam", which the typed query "dam" at
        // the search field matches.
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", 52.3731, 4.8926))
        // Starts the directions server at the base URL the route manager requests from; the cast
        // throws if the navigator instance is of another type.
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        // A cached position set before the activity is built, so the screen has a location without
        // any simulated fix.
        LocationCache.lastLocation = Location("test").apply { latitude = 52.3791; longitude = 4.9003; accuracy = 5f }
        val controller = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup()
        val activity = controller.get()
        val sheet = activity.binding.baseBottomSheetInclude

        // a place searched and routed to
        sheet.searchRoutePlaceholder.root.performClick()
        sheet.headerSearchInclude.search.setText("dam")
        var index = -1
        // The lambda stores the position as a side effect, so after a true result index holds the
        // first DestinationSearchItem in the adapter's items.
        assertTrue("no suggestion", waitFor { index = activity.bottomSheetAdapter.items.indexOfFirst { it is DestinationSearchItem }; index >= 0 })
        // The list must be laid out first, or no view holder exists for the position and the !!
        // throws.
        layOut(activity).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertTrue("no routes", waitFor { activity.getMainViewModel().routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
        // The destination is written outside the click's call, so the repository is polled rather
        // than read once.
        assertTrue("not stored", waitFor { DestinationRepository(app).dao.getActiveDestinations().any { it.name == "Dam" } })

        // the search cancelled, the user leaves the app and comes back: the sheet's rows
        sheet.headerSearchInclude.cancel.performClick()
        // Walks the lifecycle the way leaving and returning to the app does, which makes the sheet
        // build its rows again.
        controller.pause().stop().restart().start().resume()
        // containsAll ignores order and any other rows, so this checks that the three texts are
        // present, not where Dam sits relative to the title.
        val expected = listOf(app.getString(R.string.link_your_contacts), app.getString(R.string.erase), "Dam")
        // The message is evaluated before waitFor runs, so on failure it shows the rows as they
        // were when the wait began.
        assertTrue("rows: " + rowTexts(activity), waitFor { rowTexts(activity).containsAll(expected) })
        SuggestServer.reset()
        LocationCache.lastLocation = null
    }

    @Test
    fun theNextEventOfTheCalendarLinkedInTheSettingsIsListedAndItsTapSearchesItsPlace() {
        host.AndroidKeyStoreProvider.install()
        // Restores the paid Pro state that the calendar setting requires.
        PaidPro.restore(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Registers the fake provider below under the calendar authority, so the app's calendar
        // and instance queries reach it.
        Robolectric.setupContentProvider(Calendars::class.java, CalendarContract.AUTHORITY)
        SuggestServer.start(app.getString(R.string.url_suggest))

        // the calendar linked in the settings (navigation, calendar: Pro)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Each click is followed by a wait for the next option's text in the Compose tree, since
        // the screen changes only as the looper advances.
        ComposeScreen.click(settings, app.getString(R.string.common_navigation))
        assertTrue("no calendar option", waitFor { ComposeScreen.texts(settings).contains(app.getString(R.string.calendar)) })
        ComposeScreen.click(settings, app.getString(R.string.calendar))
        assertTrue("no calendar choice", waitFor { ComposeScreen.texts(settings).contains(app.getString(R.string.select_calendars)) })
        ComposeScreen.click(settings, app.getString(R.string.select_calendars))
        assertTrue("no calendars", waitFor { ComposeScreen.texts(settings).contains("Work") })
        ComposeScreen.click(settings, "Work")

        LocationCache.lastLocation = Location("test").apply { latitude = 52.3791; longitude = 4.9003; accuracy = 5f }
        val activity = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        // The provider's location "Damrak 1\nAmsterdam" must show with a space in place of the
        // line break, and the event row must end in " Dentist".
        assertTrue("rows: " + rowTexts(activity), waitFor { rowTexts(activity).let { it.contains("Damrak 1 Amsterdam") && it.any { text -> text.endsWith(" Dentist") } } })
        // Not polled: the rows condition above already passed, so the adapter holds the event
        // item.
        val index = activity.bottomSheetAdapter.items.indexOfFirst { it is AppCalendarEventListItem }
        layOut(activity).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertEquals("Damrak 1 Amsterdam", activity.binding.baseBottomSheetInclude.headerSearchInclude.search.text.toString())
        LocationCache.lastLocation = null
    }

    /**
     * The device's calendars: "Work" (id 7), which holds an appointment at the dentist an hour after the start of the
     * range asked for; instances are answered for the calendars the query names.
     */
    class Calendars : ContentProvider() {
        override fun onCreate() = true
        /**
         * MatrixCursor takes the caller's projection, and addRow throws if the row's length
         * differs, so the rows assume a four-column calendars query and a five-column instances
         * query in this order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply {
                // first() throws on an empty path; a first segment other than the two below gives
                // an empty cursor.
                when (uri.pathSegments.first()) {
                    "calendars" -> addRow(arrayOf<Any?>(7, "Work", "me@example.com", 0xFF3366CC.toInt()))
                    // instances/when/<begin>/<end>, of the calendars "calendar_id IN (...)" names
                    "instances" -> if (selection.orEmpty().contains("IN (7)"))
                        // The path reads instances/when/begin/end, so segment 2 is the range's
                        // start in milliseconds: a start of 1_000_000 puts the event at 4_600_000,
                        // an hour later. The text match is exact, so a selection naming more ids,
                        // such as "IN (5,7)", returns no row.
                        addRow(arrayOf<Any?>(70, "Dentist", "Damrak 1\nAmsterdam", uri.pathSegments[2].toLong() + 3_600_000, 0))
                }
            }
        /**
         * Writes and types are answered with null or zero, so nothing the app tries to store
         * changes the provider.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The main sheet's list laid out as a frame would (frames run only as the clock advances). */
    private fun layOut(activity: MainActivity) = activity.binding.baseBottomSheetInclude.bottomsheetContent.apply {
        // Rows below 4000 pixels are not laid out, and findViewHolderForAdapterPosition returns
        // null for them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The texts of the main sheet's rows on the screen. */
    private fun rowTexts(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // EditText and hidden views count too, since only the type is checked and visibility
            // is not.
            if (view is TextView) texts += view.text.toString()
            // Depth first, children in index order, so texts follow the layout's view order.
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(layOut(activity))
        return texts
    }

    /**
     * True as soon as the condition holds, false after ten seconds of wall-clock time.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        // A condition already true returns at once, without advancing the looper.
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            // The real sleep lets background threads run; then the main looper's clock moves 100
            // ms, running posted tasks and frames due by then.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}
