/*
 * Hosts the report bottom sheet. When it opens, it captures a snapshot of location, GPS path,
 * hmpValue, road name and direction, and it sends a report from that snapshot in submitReport. On
 * a fresh start the snapshot comes from LocationCache and RoadInfo. On recreation it comes from
 * the saved-state bundle, with those caches filling any gaps. While a sheet behavior exists,
 * finish() only hides the sheet; the real finish goes through superFinish or finishWithoutHiding.
 * onResume posts ResumeRunnable 500 ms later on a handler whose callbacks onDestroy clears.
 */
package nl.talririx.controllers.activities.report

import app.account2.AccountManager

import app.analytics2.AnalyticsLogger

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.config2.LocationCache
import app.config2.ReportCache
import app.config2.RoadInfo

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.settings5.PreferenceKeys
import app.insets.WindowInsetsHolder

import app.databinding.GalsaFenBinding

import extensions.afterMeasured
import app.core.coroutines.dpToPixels

import app.location3.GeoUtils

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.fmcore.data.enums.HmpDirection
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.models.eventbuses.ReportedBus

import app.report.ReportsManager
import app.report.ViewType

import app.ui.actions.ReportSheetAction
import reportsheet.ResumeRunnable
import reportsheet.SheetStateCallback

import rge.tech.usuarios.R

import app.util3.overrideTransition

import app.audio.SoundManager

import app.progress.ContextUtils

// Without a stored user location, reports fall back to the last cached location and road data
class GalsaFenActivity : BaseViewBindingActivity<GalsaFenBinding>() {

    /**
     * Stays null until onCreate sets it, so a finish() before then closes the activity directly.
     */
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    var userLocation: Location? = null
    var hmpValue: Float? = null
    var roadName: String? = null
    var hmpDirection: HmpDirection? = null
    /**
     * Built on first use, in submitReport.
     */
    val reporter by lazy { ReportsManager(this) }
    /**
     * Replaced as a whole in onCreate. It is sent with a report only when userLocation is the
     * location used.
     */
    var gpsPath = ArrayList<Location>()
    val handler = Handler()

    /**
     * Once the behavior exists, calling finish() only sets STATE_HIDDEN and the activity stays
     * open. Code that must actually close it uses finishWithoutHiding.
     */
    override fun finish() {
        // Hide the bottom sheet instead of finishing right away
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.finish()
        }
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.reportButtomSheetNavHostFragment)

        // On reportGhostDriverCall112Fragment, back bypasses the nav back stack and goes straight
        // to the default handling.
        if (navController.currentDestination?.id == R.id.reportGhostDriverCall112Fragment) {
            super.onBackPressed()
            return
        }

        // popBackStack returns false when there is nothing left to pop, and only then does back
        // fall through to the default.
        if (!navController.popBackStack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overrideTransition(this, 0, 0)
        super.onCreate(savedInstanceState)

        val bottomSheet = (binding as GalsaFenBinding).bottomSheetContainer
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            // The sheet starts hidden and never rests collapsed. With isFitToContents off,
            // expandedOffset sets the expanded sheet's distance from the top.
            state = BottomSheetBehavior.STATE_HIDDEN
            skipCollapsed = true
            isFitToContents = false

            // Offset below the status bar, falling back to 24dp when its height is unknown
            if (ContextUtils.isTablet(this@GalsaFenActivity)) {
                val topMargin = resources.getDimension(R.dimen.report_bottom_sheet_top_margin).toInt()
                val statusBarHeight = WindowInsetsHolder.statusBarHeight
                // On tablets the dimension is added on top: for example, 40px plus a 72px status
                // bar gives an offset of 112.
                expandedOffset = topMargin + (if (statusBarHeight <= 0) 24.dpToPixels() else statusBarHeight)
            } else {
                val statusBarHeight = WindowInsetsHolder.statusBarHeight
                expandedOffset = if (statusBarHeight <= 0) 24.dpToPixels() else statusBarHeight
            }

            addBottomSheetCallback(
                SheetStateCallback(
                    this@GalsaFenActivity,
                    this
                )
            )
        }

        // ReportSheetAction runs once the container has a measured size.
        bottomSheet.afterMeasured(ReportSheetAction(this, 0))

        makeStatusBarTransparent()
        setLightStatusBars(false)
        val statusBarHeight = WindowInsetsHolder.statusBarHeight
        val bottomPadding = if (statusBarHeight <= 0) 24.dpToPixels() else statusBarHeight
        // Only the bottom padding changes, to the status bar height or 24dp; the other three
        // paddings are kept.
        bottomSheet.setPadding(bottomSheet.paddingLeft, bottomSheet.paddingTop, bottomSheet.paddingRight, bottomPadding)

        // The bundle exists only on recreation, and each missing value falls back to the caches.
        savedInstanceState?.let { instance ->
            userLocation = instance.getParcelable<Location>(BUNDLE_KEY_USER_LOCATION)
                ?: LocationCache.lastLocation

            gpsPath = instance.getParcelableArrayList(BUNDLE_KEY_USER_GPS_PATH)
                ?: LocationCache.copyLocations()

            val i = instance.getFloat(BUNDLE_KEY_HMP)
            // getFloat returns 0 for a missing key, and onSaveInstanceState writes -1 for null.
            // Any value at or below 0 therefore counts as absent and becomes RoadInfo.lastSpeed: a
            // saved 3.4 is kept, while a saved -1 is replaced.
            hmpValue = (if (i > 0) i else null) ?: RoadInfo.lastSpeed
            roadName = instance.getString(BUNDLE_KEY_ROAD_NAME)
            // -1 is both the getInt default and the value saved for a null direction.
            hmpDirection = HmpDirection.fromInteger(instance.getInt(BUNDLE_KEY_HMP_DIRECTION, -1))
            (binding as GalsaFenBinding).background.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 180))
        } ?: run {
            // On a fresh start, everything is taken from the caches at the moment the screen
            // opens.
            userLocation = LocationCache.lastLocation
            gpsPath = LocationCache.copyLocations()
            hmpValue = RoadInfo.lastSpeed
            roadName = RoadInfo.currentRoad
            hmpDirection = RoadInfo.direction
        }

        // Logs whole minutes since ReportCache.startTime. abs keeps the value positive if the
        // start time lies ahead, and toMinutes truncates, so 150000 ms is logged as 2.
        AnalyticsLogger.logEventWithParams(
            this,
            "report_screen",
            StringParam(
                "sessionTimeMinutes",
                TimeUnit.MILLISECONDS.toMinutes(abs(System.currentTimeMillis() - ReportCache.startTime)).toString()
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancel the pending delayed callbacks
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        overrideTransition(this, 0, 0)
    }

    override fun onResume() {
        super.onResume()

        val r = ResumeRunnable(this)

        // This is posted after every resume; onDestroy removes it if the activity goes away first.
        handler.postDelayed(r, 500)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(BUNDLE_KEY_USER_LOCATION, userLocation)
        outState.putParcelableArrayList(BUNDLE_KEY_USER_GPS_PATH, gpsPath)
        // A null value is stored as -1f, which the restore in onCreate treats as absent.
        outState.putFloat(BUNDLE_KEY_HMP, hmpValue ?: -1f)
        outState.putString(BUNDLE_KEY_ROAD_NAME, roadName)
        // The direction is saved as its integer form, or -1 for null, matching the default read
        // back in onCreate.
        outState.putInt(BUNDLE_KEY_HMP_DIRECTION, hmpDirection?.let { HmpDirection.getIntValue(it) } ?: -1)
    }

    /**
     * Only galsaFenContainer is looked up, and its absence throws with the resource name. The root
     * is passed as both of the first two arguments.
     */
    override fun inflateBinding(): GalsaFenBinding {
        val view = layoutInflater.inflate(R.layout.view_report_bottom_sheet, null, false)
        val layout = view as CoordinatorLayout
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.galsaFenContainer)
        if (container == null) {
            val resourceName = view.resources.getResourceName(R.id.galsaFenContainer)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return GalsaFenBinding(layout, layout, container)
    }

    /**
     * Submits a report of the given type at the stored location, or at the last cached location when none is stored.
     */
    fun submitReport(
        reportType: ReportType,
        roadNext: Boolean,
        numberOfSeats: Int?,
        stickerAdded: Boolean?
    ) {
        // Every type except ANIMAL_ON_ROAD posts the event, and this happens before the location
        // check, so it posts even when no report is sent.
        if (reportType != ReportType.ANIMAL_ON_ROAD) {
            ReportedBus.busUserReportedEvent.post(ReportedBus.UserReportedEvent(System.currentTimeMillis(), reportType))
        }

        // With neither a stored nor a cached location, the method returns here and nothing is
        // submitted.
        val loc = userLocation ?: LocationCache.lastLocation ?: return

        // Without a stored location, fall back to the cached road data
        val speed = if (userLocation == null) RoadInfo.lastSpeed else hmpValue
        val roadNameToUse = if (userLocation == null) RoadInfo.currentRoad else roadName
        // A stored location carries its own gpsPath; otherwise a fresh copy of the cache is used.
        // Location, path, speed and road name thus always come from the same source.
        val currentLocations = userLocation?.let { gpsPath } ?: LocationCache.copyLocations()

        // Flip the bearing for the opposite direction
        var bearing: Float = loc.bearing
        if (!roadNext) {
            // For example, 270 becomes 450 before normalizeBearing is applied.
            bearing = GeoUtils.normalizeBearing(bearing + 180)
        }

        // Submit report
        reporter.sendReport(
            reportType,
            loc,
            bearing,
            reporter.createUserData(
                loc, currentLocations,
                AccountManager.getInstance(this).user?.getObjectId()
            ),
            roadNameToUse,
            speed,
            numberOfSeats,
            stickerAdded,
            ViewType.DEFAULT
        )

        // Notify listeners when the report came from the HUD
        if (intent.hasExtra("fromHud") && intent.getBooleanExtra("fromHud", false)) {
            // This posts only when the fromHud extra is present and true.
            ReportedBus.busUserReported.post(true)
        }

        val soundManager = SoundManager.instanceHolder.getInstance(this)
        // Speech is stopped only when sound is enabled. The confirm sound depends solely on the UI
        // audio preference.
        if (soundManager.isSoundEnabled()) {
            soundManager.stopSpeech()
        }

        if (PreferenceKeys.enableUiAudio.get(soundManager.context)) {
            soundManager.player.playSound(SoundFiles.CONFIRM.fileName, null)
        }
    }

    /**
     * Calls the base finish(), skipping the override that would only hide the sheet;
     * finishWithoutHiding exposes this statically.
     */
    internal fun superFinish() {
        super.finish()
    }

    companion object {
        private const val BUNDLE_KEY_USER_LOCATION = "reportUserLocation"
        private const val BUNDLE_KEY_HMP = "reportHmp"
        private const val BUNDLE_KEY_ROAD_NAME = "reportRoad"
        private const val BUNDLE_KEY_HMP_DIRECTION = "reportHmpDirection"
        private const val BUNDLE_KEY_USER_GPS_PATH = "reportUserGpsPath"

        // Finishes the activity without hiding the bottom sheet first
        @JvmStatic
        fun finishWithoutHiding(activity: GalsaFenActivity) {
            activity.superFinish()
        }
    }
}
