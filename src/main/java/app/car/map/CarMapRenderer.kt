/*
 * Draws every frame of the car map screen onto the surface that the car host provides, and turns
 * host gestures into map input. onCreate resolves the access state, registers this object as the
 * surface callback and subscribes to location, night mode, alert, dash-visibility, parking and
 * drive-state streams, which only write fields. onSurfaceAvailable starts a self-rescheduling loop
 * on the main looper, and renderFrame reads those fields on each pass. When access is ALLOWED it
 * copies the map texture and layers the attribution, speed circles or logo, reports ahead, parking
 * button and dash card or alert card over it; otherwise it draws a full-screen message with a
 * button. onDestroy unsubscribes, stops the loop and cancels the coroutine work.
 */
package app.car.map

import app.account2.AccountManager
import app.car.alerts.CarReportOverlay
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextPaint
import android.view.MotionEvent
import android.view.TextureView
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import androidx.car.app.versioning.CarAppApiLevels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.settings5.VersionChecker
import dagger.hilt.android.EntryPointAccessors
import dash.notification.DashNotificationVisibilityTask
import app.car.parking.AppFlags
import app.avatar.badge.DriveFeaturesEntryPoint
import app.avatar.badge.PurchaseStateEntryPoint
import app.eventbus.SubscriptionManager
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.LocationStates
import app.log2.AppLog
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.models.eventbuses.car.BusCarMapEvent
import nl.talririx.parking.domain.bus.Parking4411BusKt
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import nl.talririx.services.car.util.getLatestAlertShown
import org.maplibre.android.geometry.LatLng
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import app.reports.ReportsAheadViewController
import rge.tech.usuarios.R
import dalleza.DalleZaService
import app.config2.ReportCache
import navigation.NavigationState
import app.settings5.PreferenceKeys
import app.car.alerts.onActiveReportsChanged
import app.car.alerts.onLocationChanged
import app.strings.StringResolver
import app.progress.DistanceFormatter
import uiutils.Dimens
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchOn
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

/**
 * Renders the map and its overlays onto the car surface. When access isn't allowed, a message with an action button
 * is drawn (near to) the center of the screen instead.
 */
class CarMapRenderer(
    val carContext: CarContext,
    serviceLifecycle: Lifecycle,
    private val clickListener: (Parking4411Zone?, Parking4411Session?) -> Unit,
) : SurfaceCallback,
    DefaultLifecycleObserver,
    MapRendererCallbacks {

    companion object {
        /**
         * Target time from the start of one frame to the start of the next, about 30 frames per
         * second. renderFrame subtracts its own drawing time, so a 10 ms frame schedules the next
         * one 23 ms later.
         */
        private const val FRAME_DELAY_MS = 33L
    }

    /**
     * Latest zone from the parking bus. Without a session it is one of three conditions for
     * showing the parking button, and it is handed to clickListener when the button is tapped.
     */
    var parkingZone: Parking4411Zone? = null
    /**
     * When non-null, the parking button is shown with the parking icon even if payment method or
     * plates are missing.
     */
    var parkingSession: Parking4411Session? = null
    /**
     * Refreshed by refreshParkingState. Together with hasLicensePlates and a zone, it lets the
     * button show when there is no running session.
     */
    var hasPaymentMethod = false
    var hasLicensePlates = false
    /**
     * Set only by setUserLocation. While true, renderFrame hides the parking button and resets its
     * hit area.
     */
    var hasLocation = false

    /**
     * Starts as NOT_LOGGED_IN, so the message screen is drawn until resolveAccess first runs. It
     * is written from coroutines on the Default dispatcher and read by renderFrame on the main
     * thread.
     */
    private var state: RendererState = RendererState.NOT_LOGGED_IN

    /**
     * Owns the map view and controller. renderFrame reads the map pixels from its first
     * TextureView child and resizes it to the canvas on every frame.
     */
    @JvmField
    val mapHolder = CarMapLibreMapContainer(carContext, serviceLifecycle)

    /**
     * Shared by the speed circles, logo and button icons. Its style and colour are set again
     * before each circle, because the limit ring leaves it in STROKE style with the warning
     * colour.
     */
    private val fillPaint =
        Paint().apply {
            isAntiAlias = true
        }
    private val boldPaint =
        Paint().apply {
            isAntiAlias = true
            // Bold weight is applied to the bundled font. It is used for the digits inside the
            // speed and limit circles.
            typeface =
                Typeface.create(ResourcesCompat.getFont(carContext, R.font.inter), Typeface.BOLD)
        }
    /**
     * Switched between FILL for the debug text and STROKE for the area outlines within the same
     * frame.
     */
    private val debugPaint =
        Paint().apply {
            isAntiAlias = true
        }

    private val attributionPaint =
        Paint().apply {
            color = carContext.getColor(R.color.osm_attribution)
            // Right alignment makes the x passed to drawText the right edge of the text. textSize
            // is set on every frame from the display density.
            textAlign = Paint.Align.RIGHT
            typeface = Typeface.DEFAULT
        }

    /**
     * Carries the render loop. removeCallbacksAndMessages(null) is the only thing that stops it,
     * and it is called in onSurfaceAvailable, onSurfaceDestroyed and onDestroy.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Null while the host has no surface. renderFrame then draws nothing but still schedules the
     * next frame.
     */
    var surface: SurfaceContainer? = null

    /**
     * Current speed in the user's units, truncated to an integer and clamped at zero by the
     * location subscription.
     */
    private var speed: Int = 0
    /**
     * Written by setZoomLevel and drawn by renderFrame as the limit in the second circle. Zero
     * means there is no limit circle and the speed never takes the warning colour.
     */
    private var secondaryCount: Int = 0

    /**
     * Written by setCompassEnabled. When false, renderFrame draws only the map, the attribution
     * and the debug overlay.
     */
    private var renderEnabled = true

    val isInRenderMode: Boolean
        get() = renderEnabled

    private var darkMode = false
    /**
     * Both areas are replaced as whole Rect objects by the host callbacks. They stay empty until
     * the first callback arrives, so early frames place overlays relative to the origin.
     */
    private var stableArea = Rect()
    private var visibleArea = Rect()

    /**
     * Last position of the synthetic pointer. Null means no drag is in progress, so the next
     * scroll starts a new gesture with ACTION_DOWN.
     */
    private var dragStart: PointF? = null

    // Jobs & Subscriptions
    private val disposables = SubscriptionManager()

    // Preferences
    private val remoteConfig = AppPreferences(carContext.dataStore)

    /**
     * Used for the location handling and the dash-visibility collector, and cancelled in
     * onDestroy. Field updates that must happen on the main thread switch to Dispatchers.Main
     * inside it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // Nearby reports view
    private val reportsAheadView = ReportsAheadViewController(carContext) { }

    /**
     * Its allows() check gates the reports-ahead panel on every frame.
     */
    private val purchaseState = EntryPointAccessors.fromApplication(carContext, PurchaseStateEntryPoint::class.java).purchaseState()

    // map padding
    private var paddings = arrayOf(0, 0, 0, 0)

    /**
     * Holds the current alert content, its paints, style and animation state. The subscriptions
     * added in onCreate feed it, and onDestroy clears them and resets scale and progress.
     */
    private val alertOverlay = CarReportOverlay(carContext) { }

    // Nav button
    private var buttonX = -1
    /**
     * buttonX and buttonY hold the top-left pixel of the parking button as drawn in the last
     * frame, or -1 when it was hidden. onClick hit-tests against them.
     */
    private var buttonY = -1
    /**
     * Multiplied by density when the button is laid out and in onClick's hit test.
     */
    val buttonSize = 50

    init {
        Pair(0f, 0f)
    }

    /**
     * Loaded from resources on first use and then reused by every frame that shows the button
     * without a session.
     */
    private val defaultRouteIcon = lazy {
        carContext.getDrawable(R.drawable.ic_flag_cross_ish_arrow_blue) as BitmapDrawable
    }
    /**
     * Loaded on first use and shown on the button while a parking session is active.
     */
    private val parkingIcon = lazy {
        carContext.getDrawable(R.drawable.admiral_crown_feather_transparent) as BitmapDrawable
    }

    /**
     * Updated from DriveStateBus. Only IDLE and IDLE_WHILE_DRIVING allow the parking button to be
     * drawn.
     */
    private var driveState: DriveState = DriveState.IDLE

    // Drive features & PRO
    private val driveFeatures = EntryPointAccessors.fromApplication(carContext, DriveFeaturesEntryPoint::class.java).driveFeatures()

    /**
     * Pending ACTION_UP for the synthetic drag. Each scroll cancels and relaunches it, so the
     * gesture ends 200 ms after the last scroll event.
     */
    private var scrollJob: Job? = null
    /**
     * Polling loop that re-runs resolveAccess every second until access is ALLOWED.
     */
    private var refreshJob: Job? = null

    // Dash switch
    private var dashIcon: BitmapDrawable? = null
    /**
     * Set from the dash-visibility flow. When true, the dash card is drawn in place of the alert
     * overlay.
     */
    private var showDash = false
    /**
     * 64 dp in pixels while the dash card is shown, otherwise 0. updatePadding adds it to the
     * bottom map padding and uses half of it as a negative top padding.
     */
    private var bottomInset = 0

    init {
        // Registration comes after all property initializers, because a lifecycle that is already
        // past CREATED brings the new observer up to date at once and onCreate uses those fields.
        serviceLifecycle.addObserver(this)
    }

    /**
     * Returns the map controller itself rather than a position object, and may be null when
     * mapHolder has none.
     */
    override fun getCameraPosition() = mapHolder.mapController

    override fun setZoomLevel(zoomLevel: Int) {
        // The value is kept as the limit shown in the second circle. For example, 50 with a speed
        // of 57 draws the speed in the warning colour next to a ringed 50.
        secondaryCount = zoomLevel
    }

    override fun setCompassEnabled(compassEnabled: Boolean) {
        // The flag decides whether speed, logo, reports, button and alert or dash overlays are
        // drawn at all.
        renderEnabled = compassEnabled
    }

    private fun onNightmodeChanged(nightmode: Boolean) {
        // Driven by NightmodeBus and seeded in onCreate. It colours the speed circles and digits;
        // the alert card reads ReportCache.isNightmode instead.
        darkMode = nightmode
    }

    /**
     * The order of checks decides the state: the version check comes first, so even a logged-in
     * user sees VERSION_DEPRECATED. Only a logged-in user is then tested against driveFeatures.
     * The function is called from onCreate and by the polling loop.
     */
    private suspend fun resolveAccess() {
        // Minimum version read from the app's DataStore-backed preferences. It suspends, which is
        // why resolveAccess runs in a coroutine.
        val minimumVersion = remoteConfig.deprecatedVersion.get()
        state =
            when {
                // Check if this app version is still supported
                VersionChecker.isVersionAtLeast("14.0", minimumVersion) -> RendererState.VERSION_DEPRECATED
                // User is logged in
                AccountManager.getInstance(carContext).userAccount != null ->
                    when {
                        // A logged-in user without the drive features sees the upgrade message
                        // instead of the map.
                        !driveFeatures.allows(carContext) -> RendererState.NOT_PRO
                        else -> RendererState.ALLOWED
                    }
                // Not logged in
                else -> RendererState.NOT_LOGGED_IN
            }
    }

    /**
     * Draws one frame when the map view, the surface container and its Surface all exist, then
     * schedules the next call on mainHandler. The loop therefore keeps running without a surface
     * until pending callbacks are removed.
     */
    private fun renderFrame() {
        // Uses the clock that keeps counting through deep sleep, so the frame time measured below
        // is the real elapsed time.
        val frameStart = SystemClock.elapsedRealtime()
        mapHolder.mapView?.let { mapView ->
            surface?.let { container ->
                container.surface?.let { surface ->
                    when (state) {
                        RendererState.ALLOWED -> {
                            //
                            // Allowed
                            //
                            val canvas = surface.lockHardwareCanvas()
                            // Called on every frame, so the map follows any change in canvas size
                            // without waiting for a surface callback.
                            mapHolder.setSurfaceSize(canvas.width, canvas.height)

                            // The map is not drawn by the map view itself. Its pixels are read
                            // from the view's first child when that child is a TextureView. With
                            // no child, or a different child type, the overlays are drawn over an
                            // uncleared canvas.
                            val mapTextureView =
                                (mapView.takeIf { it.childCount > 0 }?.getChildAt(0) as? TextureView)
                            // TextureView.getBitmap returns a fresh copy of the current texture,
                            // or null when none is available, in which case no map is drawn this
                            // frame.
                            mapTextureView?.bitmap?.let {
                                canvas.drawBitmap(it, 0f, 0f, null)
                            }

                            val copyrightText =
                                StringResolver.resolve(
                                    carContext,
                                    R.string.copyright_openmaptiles_openstreetmap_singleline,
                                )

                            val density = carContext.resources.displayMetrics.density
                            val textSize = 12f * density
                            val padding = 4f * density

                            // The text's right edge is inset by one text size and its baseline by
                            // the padding. At density 2 that gives x = width − 24 and y = height −
                            // 8.
                            val x = canvas.width.toFloat() - textSize
                            val y =
                                canvas.height.toFloat() - padding
                            attributionPaint.textSize = textSize
                            // Draw right-aligned text
                            canvas.drawText(copyrightText, x, y, attributionPaint)

                            // True when the visible area's right edge lies left of 75% of the
                            // canvas width. For example, with a 1000 px canvas and a right edge of
                            // 700, 0.7 < 0.75, so the circles go to the bottom-left. The debug
                            // text repeats this formula.
                            val drawSpeedOnLeftSide = (visibleArea.right.toFloat() / canvas.width) < 0.75f
                            if (renderEnabled) {
                                // The speed circles are shown when either a speed or a limit is
                                // known; otherwise the logo takes their place.
                                if (speed > 0 || secondaryCount > 0) {
                                    // Draw the current speed and, when set, the speed limit beside it
                                    val maxSpeed = secondaryCount
                                    // The circle is 60 dp across and its centre sits half a circle
                                    // from the chosen side and from the bottom, so it touches that
                                    // corner of the visible area.
                                    val circleSize = density * 60f
                                    var centerX =
                                        if (!drawSpeedOnLeftSide) {
                                            visibleArea.right - circleSize / 2
                                        } else {
                                            circleSize / 2 + visibleArea.left
                                        }
                                    var centerY = visibleArea.bottom - circleSize / 2
                                    val radius = circleSize / 2
                                    val backgroundColor =
                                        if (darkMode) carContext.getColor(R.color.fm_black) else Color.WHITE
                                    val limitTextColor = if (darkMode) Color.WHITE else Color.BLACK
                                    // The warning colour applies only when a limit is set and the
                                    // speed is above it. Speed 51 with limit 50 warns; speed 50
                                    // does not.
                                    val speedTextColor =
                                        if (maxSpeed > 0 && speed > maxSpeed) {
                                            carContext.getColor(R.color.warning_color)
                                        } else if (darkMode) {
                                            Color.WHITE
                                        } else {
                                            Color.BLACK
                                        }
                                    // With FILL_AND_STROKE the stroke adds half its width outside
                                    // the radius, so the disc ends 2 dp beyond 30 dp.
                                    val strokeWidth = density * 4f
                                    fillPaint.strokeWidth = strokeWidth
                                    fillPaint.color = backgroundColor
                                    fillPaint.style = Paint.Style.FILL_AND_STROKE
                                    canvas.drawCircle(centerX, centerY, radius, fillPaint)
                                    boldPaint.color = speedTextColor
                                    boldPaint.style = Paint.Style.FILL
                                    boldPaint.textAlign = Paint.Align.CENTER
                                    // Two-digit values use 28 dp text and values of 100 or more
                                    // drop to 24 dp so they fit inside the circle.
                                    boldPaint.textSize = (if (speed <= 99) 28f else 24f) * density
                                    // The baseline is centerY minus the mean of ascent and
                                    // descent, which centres the glyphs vertically. With ascent
                                    // −20 and descent 5 the baseline falls 7.5 px below the
                                    // centre.
                                    canvas.drawText(
                                        speed.toString(),
                                        centerX,
                                        centerY - (boldPaint.ascent() + boldPaint.descent()) / 2,
                                        boldPaint,
                                    )
                                    if (maxSpeed > 0) {
                                        // On the right side the limit circle sits one circle to
                                        // the left of the speed circle. On the left side it sits
                                        // one circle above, which keeps the circles inside the
                                        // visible area.
                                        if (!drawSpeedOnLeftSide) {
                                            centerX -= circleSize
                                        }
                                        if (drawSpeedOnLeftSide) {
                                            centerY -= circleSize
                                        }
                                        fillPaint.strokeWidth = strokeWidth
                                        fillPaint.color = backgroundColor
                                        fillPaint.style = Paint.Style.FILL_AND_STROKE
                                        canvas.drawCircle(centerX, centerY, radius, fillPaint)
                                        // A second pass draws only the warning-coloured ring over
                                        // the filled disc. This leaves fillPaint in STROKE style
                                        // until the next frame resets it.
                                        fillPaint.strokeWidth = strokeWidth
                                        fillPaint.color = carContext.getColor(R.color.warning_color)
                                        fillPaint.style = Paint.Style.STROKE
                                        canvas.drawCircle(centerX, centerY, radius, fillPaint)
                                        boldPaint.color = limitTextColor
                                        boldPaint.style = Paint.Style.FILL
                                        boldPaint.textAlign = Paint.Align.CENTER
                                        boldPaint.textSize = (if (maxSpeed <= 99) 28f else 24f) * density
                                        canvas.drawText(
                                            maxSpeed.toString(),
                                            centerX,
                                            centerY - (boldPaint.ascent() + boldPaint.descent()) / 2,
                                            boldPaint,
                                        )
                                    }
                                } else {
                                    // Draw logo
                                    val logoDesiredWidth = (190 * density).toInt()
                                    // The logo is scaled to 190×57 dp and anchored to the
                                    // bottom-right corner of the visible area, whichever side the
                                    // speed would use.
                                    val logoDesiredHeight = (57 * density).toInt()
                                    val logoDrawable =
                                        BitmapDrawable(
                                            carContext.resources,
                                            Bitmap.createScaledBitmap(
                                                (carContext.resources.getDrawable(R.drawable.ic_fm_logo_aa2) as BitmapDrawable).bitmap,
                                                logoDesiredWidth,
                                                logoDesiredHeight,
                                                true,
                                            ),
                                        )
                                    canvas.drawBitmap(
                                        logoDrawable.bitmap,
                                        (visibleArea.right - logoDesiredWidth).toFloat(),
                                        (
                                            visibleArea.bottom - logoDesiredHeight
                                            ).toFloat(),
                                        fillPaint,
                                    )
                                }

                                // Nearby reports are only shown when purchased and once the map is ready
                                val showReportsAhead =
                                    purchaseState.allows(carContext) &&
                                        (NavigationState.isActive || ReportCache.driveState.isDrivingOrHasDriven) &&
                                        mapHolder.isMapReady

                                // Draw nearby reports
                                if (showReportsAhead) {
                                    // The panel spans from the visible area's right edge inward by
                                    // the dimension's width, starting at the visible top. When the
                                    // speed circles are on the right, its height loses 60 + 16 dp
                                    // so it ends above them.
                                    val reportsViewWidth =
                                        carContext.resources
                                            .getDimension(R.dimen.reports_ahead_view_width)
                                            .toInt()
                                    reportsAheadView.draw(
                                        canvas = canvas,
                                        width = reportsViewWidth,
                                        height = visibleArea.height() - if (drawSpeedOnLeftSide) 0 else (60 * density + 16 * density).toInt(),
                                        left = visibleArea.right - reportsViewWidth,
                                        top = visibleArea.top,
                                    )
                                }

                                //
                                // Navigation button (trip button)
                                //
                                val driveState =
                                    when (this.driveState) {
                                        // This local shadows the driveState field; only the two
                                        // idle states let the parking button appear.
                                        DriveState.IDLE -> true
                                        DriveState.IDLE_WHILE_DRIVING -> true
                                        else -> false
                                    }
                                // The button needs host API level 5 or higher, an idle drive
                                // state, no user location set, a ready map, and either a running
                                // session or a zone together with a payment method and licence
                                // plates.
                                if (carContext.carAppApiLevel >= CarAppApiLevels.LEVEL_5 &&
                                    driveState &&
                                    !hasLocation &&
                                    mapHolder.isMapReady &&
                                    (
                                        (parkingSession != null) ||
                                                ((hasPaymentMethod && hasLicensePlates && parkingZone != null))
                                        )
                                ) {
                                    // Show the nav button beside the nearby reports
                                    val buttonPadding = 16
                                    // The button is placed button-size in from the visible right
                                    // edge, plus 72 dp more while the reports panel occupies that
                                    // edge. At density 2 with right 1000, that is 1000 − 100 − 144
                                    // = 756.
                                    val left =
                                        if (showReportsAhead) {
                                            visibleArea.right - (buttonSize * density) - (72 * density)
                                        } else {
                                            visibleArea.right - (buttonSize * density)
                                        }
                                    // The button sits above the 60 dp speed-circle band with 16 dp
                                    // padding. For example, bottom 600 at density 2 gives 600 −
                                    // 120 − 32 − 100 = 348.
                                    val top =
                                        visibleArea.bottom - (60 * density) - (buttonPadding * density) - (buttonSize * density)
                                    if (parkingSession != null) {
                                        canvas.drawBitmap(parkingIcon.value.bitmap, left, top, fillPaint)
                                    } else {
                                        canvas.drawBitmap(defaultRouteIcon.value.bitmap, left, top, fillPaint)
                                    }
                                    // The drawn corner is stored, truncated to whole pixels, so
                                    // onClick hit-tests the same spot the icon occupies.
                                    buttonX = left.toInt()
                                    buttonY = top.toInt()
                                } else {
                                    // The -1 sentinel makes onClick ignore taps while the button
                                    // is hidden.
                                    buttonX = -1
                                    buttonY = -1
                                }

                                // While the dash notice is active, the dash card takes the alert
                                // overlay's place, and nothing is drawn for alerts.
                                if (showDash) {
                                    //
                                    // Dash Placeholder
                                    //
                                    if (renderEnabled) {
                                        val routeActive =
                                            DalleZaService.getInstance(carContext).currentRoute() != null

                                        // The card is centred between the stable area's side
                                        // insets. With a route active and the circles on the
                                        // right, the right inset grows by 60 dp for speed alone or
                                        // 120 dp when a limit is shown, and the bottom inset
                                        // shrinks by 24 dp.
                                        val left = stableArea.left
                                        var bottom =
                                            canvas.height - stableArea.bottom
                                        var right =
                                            canvas.width - stableArea.right
                                        if (!drawSpeedOnLeftSide && routeActive) {
                                            if (speed > 0 && secondaryCount == 0) {
                                                right += (60 * density).toInt()
                                            }
                                            if (secondaryCount > 0) {
                                                right += (60f * 2 * density).toInt()
                                            }
                                            bottom -= (24 * density).toInt()
                                        }
                                        // Worked example: canvas width 1000 with stable left 100
                                        // and right 900 gives insets 100 and 100, so margins 800
                                        // and a centre of 100 + 400 = 500. Adding a 120 dp limit
                                        // band at density 2 (240 px) moves the centre to 100 + 280
                                        // = 380.
                                        val margins = canvas.width - left - right
                                        val isActiveMargin = margins / 2

                                        val containerCenterX = (stableArea.left + isActiveMargin)
                                        // The card's bottom is the stable bottom, lowered by 12 dp
                                        // when that gap measure is positive, so it rests just
                                        // below the stable area.
                                        val containerBottom =
                                            stableArea.bottom + (if (bottom > 0) 12 * density else 0f)

                                        // The card is 274×64 dp. Its 16 dp corner radius is also
                                        // reused as the icon's offset from the vertical centre and
                                        // as the text size.
                                        val width = 274 * density
                                        val height = 64 * density

                                        val rect =
                                            RectF(
                                                containerCenterX - (width / 2),
                                                containerBottom - height,
                                                containerCenterX + (width / 2),
                                                containerBottom,
                                            )
                                        val radius = 16 * density
                                        val backgroundPaint = Paint()
                                        backgroundPaint.style = Paint.Style.FILL_AND_STROKE
                                        backgroundPaint.color = carContext.getColor(R.color.fm_black)
                                        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

                                        // The icon is built once and kept, scaled to 32×32 pixels
                                        // regardless of density.
                                        if (dashIcon == null) {
                                            dashIcon =
                                                BitmapDrawable(
                                                    carContext.resources,
                                                    Bitmap.createScaledBitmap(
                                                        (carContext.resources.getDrawable(R.drawable.aa_dash) as BitmapDrawable).bitmap,
                                                        32,
                                                        32,
                                                        true,
                                                    ),
                                                )
                                        }

                                        // The icon is drawn 8 dp in from the card's left edge,
                                        // with its top 16 dp above the card's vertical centre.
                                        dashIcon?.bitmap?.let { bitmap ->
                                            val borderIconPaint = Paint()
                                            borderIconPaint.isAntiAlias = true
                                            canvas.drawBitmap(
                                                bitmap,
                                                rect.left + (8 * density),
                                                rect.centerY() - radius,
                                                borderIconPaint,
                                            )
                                        }

                                        // The text wraps within the card width minus 60 dp,
                                        // starting 44 dp from the left so it clears the icon and
                                        // 12 dp below the top.
                                        CanvasMultiLineText.drawMultiLineText(
                                            canvas,
                                            StringResolver.resolve(
                                                carContext,
                                                R.string.dash_notifications_on_device,
                                            ),
                                            TextPaint().apply {
                                                isFakeBoldText = true
                                                color = Color.WHITE
                                                this.textSize = radius
                                            },
                                            (rect.width() - (60 * density)).toInt(),
                                            rect.left + (44 * density),
                                            (rect.top + (12 * density)),
                                        )
                                    }
                                } else {
                                    // Center the alert overlay above the stable area; when a route is active or an
                                    // alert was shown recently, keep clear of the speed circles on the right.
                                    val routeActive =
                                        DalleZaService.getInstance(carContext).currentRoute() != null
                                    // True when the latest alert was shown within the last 10
                                    // seconds. That also moves the overlay clear of the speed
                                    // circles, even without a route.
                                    val alertRecentlyShown =
                                        Instant
                                            .ofEpochMilli(getLatestAlertShown())
                                            .isAfter(Instant.ofEpochMilli(System.currentTimeMillis() - 10000L))

                                    // The same centring as the dash card, but without the 24 dp
                                    // bottom adjustment; 120 dp covers two 60 dp circles.
                                    val left = stableArea.left
                                    val bottom =
                                        canvas.height - stableArea.bottom
                                    var right = canvas.width - stableArea.right
                                    if (!drawSpeedOnLeftSide && (routeActive || alertRecentlyShown)) {
                                        if (speed > 0 && secondaryCount == 0) {
                                            right += (density * 60f).toInt()
                                        }
                                        if (secondaryCount > 0) {
                                            right += (120f * density).toInt()
                                        }
                                    }
                                    val centerX = ((canvas.width - left - right) / 2 + stableArea.left).toFloat()
                                    // The overlay's bottom edge sits 12 dp below the stable bottom
                                    // whenever the stable area ends above the canvas bottom.
                                    val overlayBottom =
                                        (stableArea.bottom + if (bottom > 0) (12 * density).toInt() else 0).toFloat()

                                    val dimensions = alertOverlay.style
                                    // When no alert content is set, nothing is drawn in this
                                    // branch for the frame.
                                    alertOverlay.overlayContent?.let { alert ->
                                        val title = alert.title
                                        val subtitle = alert.subtitle
                                        val alertSpeed = alert.limit
                                        var subtitleText = subtitle ?: ""

                                        // Long texts are truncated so the overlay stays within its maximum width
                                        var titleWidth = alertOverlay.titlePaint.measureText(title)
                                        if (titleWidth > dimensions.contentHeight && title.length > 25) {
                                            titleWidth =
                                                alertOverlay.titlePaint.measureText(
                                                    title.substring(0, dimensions.maxLines) + "...",
                                                )
                                        }
                                        var subtitleWidth = alertOverlay.subtitlePaint.measureText(subtitleText)
                                        if (subtitleWidth > dimensions.contentHeight && subtitleText.length > 25) {
                                            subtitleText = subtitleText.substring(0, dimensions.maxLines) + "..."
                                            subtitleWidth = alertOverlay.subtitlePaint.measureText(subtitleText)
                                        }
                                        val widestText = max(titleWidth, subtitleWidth)
                                        // The card starts at cardWidth and grows by however much
                                        // the widest text exceeds contentWidth, and the result is
                                        // capped at dimensions.cardHeight. For example,
                                        // contentWidth 200, cardWidth 300 and text 260 give 360
                                        // before the cap.
                                        val alertWidth =
                                            min(
                                                if (widestText > dimensions.contentWidth) {
                                                    widestText - dimensions.contentWidth + dimensions.cardWidth
                                                } else {
                                                    dimensions.cardWidth
                                                },
                                                dimensions.cardHeight,
                                            )
                                        val alertLeft = centerX - alertWidth / 2
                                        // The card's top sits iconSize plus innerGap above the
                                        // overlay bottom, then moves down by
                                        // alertOverlay.progress, which onDestroy resets to 0.
                                        val alertTop =
                                            overlayBottom - dimensions.iconSize - dimensions.innerGap + alertOverlay.progress
                                        // Overlay scale maps to alpha, so 1.0 gives 255 and 0.5
                                        // gives 127. The background, icon and text all use this
                                        // alpha.
                                        val alpha = (255 * alertOverlay.scale).toInt()

                                        val backgroundPaint = alertOverlay.fillPaint
                                        // The background color follows ReportCache.isNightmode, not
                                        // the darkMode field that the rest of the frame uses.
                                        backgroundPaint.color =
                                            if (ReportCache.isNightmode) dimensions.colorBlack else dimensions.colorWhite
                                        backgroundPaint.alpha = alpha

                                        // Move the shown progress one step per frame towards the alert's progress
                                        if (alertOverlay.animationStep < alert.progressPercent) {
                                            alertOverlay.animationStep++
                                        } else if (alertOverlay.animationStep > alert.progressPercent) {
                                            alertOverlay.animationStep--
                                        }
                                        // Because the step changes by one per frame, going from 0
                                        // to 100 takes 100 frames, about 3.3 s at the 33 ms frame
                                        // interval. It settles on the target without overshooting.
                                        val progressFraction = alertOverlay.animationStep / 100f

                                        val alertRight = alertLeft + alertWidth
                                        // The card's height equals iconSize, and its corners use
                                        // the padding value as their radius.
                                        val alertBottom = alertTop + dimensions.iconSize
                                        canvas.drawRoundRect(
                                            alertLeft,
                                            alertTop,
                                            alertRight,
                                            alertBottom,
                                            dimensions.padding,
                                            dimensions.padding,
                                            backgroundPaint,
                                        )

                                        val clipPath = alertOverlay.clipPath
                                        // The path object is reused across frames, so it is reset
                                        // before the inner rounded rectangle, inset by
                                        // borderWidth, is added.
                                        clipPath.reset()
                                        val innerLeft = alertLeft + dimensions.borderWidth
                                        val innerTop = alertTop + dimensions.borderWidth
                                        val innerBottom = alertBottom - dimensions.borderWidth
                                        clipPath.addRoundRect(
                                            innerLeft,
                                            innerTop,
                                            alertRight - dimensions.borderWidth,
                                            innerBottom,
                                            dimensions.padding,
                                            dimensions.padding,
                                            Path.Direction.CW,
                                        )
                                        clipPath.close()
                                        canvas.clipPath(clipPath)

                                        // The progress fill runs from the inner left edge to a
                                        // fraction of the card width. For example, width 400 at
                                        // 25% ends 100 px right of alertLeft, minus borderWidth.
                                        val progressPaint = alertOverlay.borderPaint
                                        progressPaint.color = alert.progressColor
                                        progressPaint.alpha = (dimensions.shadowAlpha * alertOverlay.scale).toInt()
                                        canvas.drawRect(
                                            innerLeft,
                                            innerTop,
                                            alertWidth * progressFraction + alertLeft - dimensions.borderWidth,
                                            innerBottom,
                                            progressPaint,
                                        )

                                        alertOverlay.iconPaint.alpha = alpha
                                        // Average-speed alerts that carry a limit show the number
                                        // in a drawn circle; every other alert draws its bitmap
                                        // icon, if it has one.
                                        if (alert.isAvgSpeed && alertSpeed != null) {
                                            // The circle's centre is textGap plus its radius in
                                            // from the card's top-left, so it fills the
                                            // iconBoxSize square.
                                            val iconRadius = (dimensions.iconBoxSize / 2).toFloat()
                                            val circleX = alertLeft + dimensions.textGap + iconRadius
                                            val circleY = alertTop + dimensions.textGap + iconRadius
                                            canvas.drawCircle(circleX, circleY, iconRadius, alertOverlay.iconPaint)
                                            canvas.drawCircle(circleX, circleY, iconRadius, alertOverlay.strokePaint)
                                            val speedTextPaint = alertOverlay.labelPaint
                                            // Limits up to 99 use the larger value text size and
                                            // higher values use the caption size, the same
                                            // two-digit rule as the speed circles.
                                            speedTextPaint.textSize =
                                                if (alertSpeed <= 99) dimensions.valueTextSize else dimensions.captionTextSize
                                            canvas.drawText(
                                                alertSpeed.toString(),
                                                circleX,
                                                circleY - (speedTextPaint.ascent() + speedTextPaint.descent()) / 2,
                                                speedTextPaint,
                                            )
                                        } else {
                                            alert.icon?.let { icon ->
                                                canvas.drawBitmap(
                                                    icon,
                                                    alertLeft + dimensions.textGap,
                                                    alertTop + dimensions.textGap,
                                                    alertOverlay.iconPaint,
                                                )
                                            }
                                        }

                                        val titlePaint = alertOverlay.titlePaint
                                        titlePaint.color = alert.titleColor
                                        titlePaint.alpha = alpha
                                        val titleMetrics = titlePaint.fontMetrics
                                        // The line height comes from the font metrics and is
                                        // rounded up, and it is used to place the title baseline.
                                        val titleHeight = ceil(titleMetrics.descent - titleMetrics.ascent).toInt()
                                        // Without a subtitle the title is centered vertically
                                        val titleY =
                                            if (!subtitle.isNullOrEmpty()) {
                                                // With a subtitle, the title baseline sits one line
                                                // height plus smallPadding below the card's top.
                                                alertTop + titleHeight + dimensions.smallPadding
                                            } else {
                                                // Without one, the baseline is placed at the card's
                                                // vertical middle plus half a line, less
                                                // smallPadding and outlineWidth, which centres the
                                                // single line.
                                                dimensions.iconSize / 2 + alertTop + titleHeight / 2 -
                                                    dimensions.smallPadding - dimensions.outlineWidth
                                            }
                                        // Text starts after the icon box and spacing, so both the
                                        // circle and the bitmap icon keep it clear.
                                        val textLeft =
                                            alertLeft + dimensions.textGap + dimensions.iconBoxSize + dimensions.spacing
                                        canvas.drawText(title, textLeft, titleY, titlePaint)

                                        // The subtitle is drawn only when its text is not empty,
                                        // with its baseline below iconLargeSize, dividerWidth and
                                        // its own line height.
                                        if (subtitleText.isNotEmpty()) {
                                            val subtitlePaint = alertOverlay.subtitlePaint
                                            subtitlePaint.color = alert.subtitleColor
                                            subtitlePaint.alpha = alpha
                                            val subtitleMetrics = subtitlePaint.fontMetrics
                                            val subtitleHeight =
                                                ceil(subtitleMetrics.descent - subtitleMetrics.ascent).toInt()
                                            canvas.drawText(
                                                subtitleText,
                                                textLeft,
                                                alertTop + dimensions.iconLargeSize + dimensions.dividerWidth +
                                                    subtitleHeight + dimensions.smallPadding,
                                                subtitlePaint,
                                            )
                                        }
                                    }
                                }
                            }

                            // Debug overlay, drawn whatever the access state within this branch:
                            // state lines at x = textSize, line i at (i + 1) × lineHeight, then
                            // the stable area outlined in blue and the visible area in red. The
                            // trailing newline yields one empty final line.
                            if (AppFlags.enableMapDebugText) {
                                with(debugPaint) {
                                    color = Color.BLACK
                                    style = Paint.Style.FILL
                                    val density = carContext.resources.displayMetrics.density
                                    val textSize = 15f * density
                                    val lineHeight = 22f * density

                                    val debugText =
                                        ("canvas: width=${canvas.width}, height=${canvas.height}\n" +
                                                "lastKnownVisibleArea: left=${visibleArea.left}, top=${visibleArea.top}, right=${visibleArea.right}, bottom=${visibleArea.bottom}\n" +
                                                "lastKnownStableArea: left=${stableArea.left}, top=${stableArea.top}, right=${stableArea.right}, bottom=${stableArea.bottom}\n" +
                                                "isDarkMode: ${darkMode}\n" +
                                                "isRouteActive: ${DalleZaService.getInstance(carContext).currentRoute() != null}\n" +
                                                "drawSpeedOnLeftSide: ${(visibleArea.right.toFloat() / canvas.width) < 0.75f}\n")

                                    debugText.split("\n").forEachIndexed { index, line ->
                                        canvas.drawText(line, textSize, (index + 1) * lineHeight, this)
                                    }
                                }
                                debugPaint.style = Paint.Style.STROKE
                                debugPaint.strokeWidth = 3f
                                debugPaint.color = Color.BLUE
                                canvas.drawRect(
                                    stableArea.left.toFloat(),
                                    stableArea.top.toFloat(),
                                    stableArea.right.toFloat(),
                                    stableArea.bottom.toFloat(),
                                    debugPaint,
                                )
                                debugPaint.strokeWidth = 1f
                                debugPaint.color = Color.RED
                                canvas.drawRect(
                                    visibleArea.left.toFloat(),
                                    visibleArea.top.toFloat(),
                                    visibleArea.right.toFloat(),
                                    visibleArea.bottom.toFloat(),
                                    debugPaint,
                                )
                            }

                            // Posts the finished frame; a canvas locked above must be posted
                            // before the next lock on this surface.
                            surface.unlockCanvasAndPost(canvas)
                        }
                        else -> {
                            //
                            // No access
                            //
                            val canvas = surface.lockHardwareCanvas()
                            // The no-access screen draws no map: it clears to black and shows an
                            // icon, an explanation and a button-like pill.
                            canvas.drawColor(
                                ContextCompat.getColor(
                                    carContext,
                                    R.color.fm_black,
                                ),
                            )

                            // Logo
                            val density = carContext.resources.displayMetrics.density
                            // The icon is 76 dp square. NOT_PRO shows the pro label and every
                            // other no-access state shows the other drawable.
                            val size = (76 * density).toInt()
                            val drawable =
                                BitmapDrawable(
                                    carContext.resources,
                                    Bitmap.createScaledBitmap(
                                        (
                                                carContext.resources.getDrawable(
                                                    when (state) {
                                                        RendererState.NOT_PRO -> R.drawable.aa_pro_label
                                                        else -> R.drawable.page_1
                                                    },
                                                ) as BitmapDrawable
                                                ).bitmap,
                                        size,
                                        size,
                                        true,
                                    ),
                                )
                            // The icon is centred horizontally, with its top two icon sizes above
                            // the visible centre and its bottom one icon size above it.
                            canvas.drawBitmap(
                                drawable.bitmap,
                                (visibleArea.centerX() - size / 2).toFloat(),
                                (visibleArea.centerY() - (size * 2)).toFloat(),
                                Paint().apply { isAntiAlias = true },
                            )

                            // Checks run in order: deprecated version, then not logged in, then,
                            // for NOT_PRO, whether a trial is offered.
                            val textValue =
                                when {
                                    state == RendererState.VERSION_DEPRECATED -> R.string.update_aa_title
                                    state == RendererState.NOT_LOGGED_IN -> R.string.aa_pro_description_not_logged_in
                                    PreferenceKeys.fmProTrialAvailable.getBoolean(carContext) -> R.string.aa_pro_description
                                    else -> R.string.aa_pro_description_no_trial
                                }

                            val textPaint =
                                TextPaint().apply {
                                    color = ContextCompat.getColor(carContext, R.color.fm_white)
                                    style = Paint.Style.FILL
                                    textAlign = Paint.Align.CENTER
                                    textSize = 26f * density
                                }

                            // The message wraps within 90% of the stable width and is centred on
                            // the visible centre, starting where the icon ends.
                            CanvasMultiLineText.drawMultiLineText(
                                canvas,
                                StringResolver.resolve(carContext, textValue),
                                textPaint,
                                (stableArea.width() * 0.90).toInt(),
                                visibleArea.centerX().toFloat(),
                                (visibleArea.centerY() - size).toFloat(),
                            )

                            // The pill starts 40 dp below the visible centre, is 50 dp tall, and
                            // is 200 dp wide for NOT_PRO or 300 dp otherwise. The corner radius
                            // equals the full height, giving fully rounded ends.
                            val rectTop = 40f * density
                            val width = (if (state == RendererState.NOT_PRO) 200 else 300) * density
                            val height = 50 * density

                            val rect =
                                RectF(
                                    visibleArea.centerX() - (width / 2),
                                    visibleArea.centerY() + rectTop,
                                    visibleArea.centerX() + (width / 2),
                                    visibleArea.centerY() + rectTop + height,
                                )

                            val radius = height
                            val backgroundPaint =
                                Paint().also {
                                    it.style = Paint.Style.FILL
                                    it.color = ContextCompat.getColor(carContext, R.color.blue)
                                }
                            canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

                            // The label matches the message: upgrade for NOT_PRO, a view action
                            // for a deprecated version, and sign-in otherwise.
                            val value =
                                when (state) {
                                    RendererState.NOT_PRO -> R.string.aa_pro_button
                                    RendererState.VERSION_DEPRECATED -> R.string.action_see
                                    else -> R.string.aa_pro_button_not_logged_in
                                }

                            // The centred textPaint is reused for the label, which starts 5 dp
                            // below the pill's top and wraps within its width.
                            CanvasMultiLineText.drawMultiLineText(
                                canvas,
                                StringResolver.resolve(carContext, value),
                                textPaint,
                                width.toInt(),
                                visibleArea.centerX().toFloat(),
                                rect.top + (5 * density),
                            )

                            surface.unlockCanvasAndPost(canvas)
                        }
                    }
                }
            }
        }

        val processedFrameIn = SystemClock.elapsedRealtime() - frameStart
        // The delay shrinks by the time spent drawing and never goes below zero. A 40 ms frame
        // gives −7, so the next frame is posted with no delay.
        val renderDelay = FRAME_DELAY_MS - processedFrameIn
        mainHandler.postDelayed({ renderFrame() }, max(renderDelay, 0L))
    }

    private fun updatePadding() {
        // Turns the stable-area insets into map padding in left, top, right, bottom order, so map
        // content centres inside the stable area. It does nothing until a surface exists.
        surface?.let { surface ->
            val leftPadding = stableArea.left
            val rightPadding = surface.width - stableArea.right
            var bottomPadding = surface.height - stableArea.bottom + bottomInset
            // A positive bottom gap gets 16 dp extra. For example, surface height 600, stable
            // bottom 500 and no dash give 100 plus 16 dp.
            if (bottomPadding > 0) bottomPadding += Dimens.dpToPx(16)
            // While the dash card is shown, the top padding is negative half its inset, which
            // shifts the map centre upward; otherwise the top padding is 16 dp.
            val topPadding = if (bottomInset > 0) -(bottomInset / 2) else Dimens.dpToPx(16)
            val newPaddings = arrayOf(leftPadding, topPadding, rightPadding, bottomPadding)
            // Padding is pushed only when it changed. paddings is updated only after a controller
            // accepted it, so a call made while the controller is null is retried on the next
            // call.
            if (!newPaddings.contentEquals(paddings)) {
                mapHolder.mapController?.let {
                    it.setPadding(newPaddings)
                    paddings = newPaddings
                }
            }
        }
    }

    private fun refreshParkingState() {
        // Re-reads the payment-method and licence-plate flags that decide whether the parking
        // button may be shown without a session.
        hasPaymentMethod =
            ParkingRepository
                .getInstance(carContext)
                .hasCustomerPaymentMethod()
        // Any non-empty stored plate value counts as having plates.
        hasLicensePlates = ParkingSharedPrefUtil.PARKING_LICENSE_PLATES.getStringOrDefault(carContext, "").isNotNullOrEmpty()
    }

    fun resetUserLocation() {
        // Clears the location marker and parking pin, and lets the parking button show again.
        setUserLocation(null)
    }

    /**
     * The location marker and the parking pin are both moved to the same point, and hasLocation
     * mirrors whether a point is set.
     */
    fun setUserLocation(location: LatLng?) {
        if (location == null) {
            mapHolder.updateLocation(null)
            mapHolder.updateParkingPin(null)
            hasLocation = false
        } else {
            mapHolder.updateLocation(location)
            mapHolder.updateParkingPin(location)
            hasLocation = true
        }
    }

    //
    // SurfaceCallback methods
    //

    override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
        // The container is kept so renderFrame can reach its Surface, and the map is sized to it
        // at once before the first frame.
        surface = surfaceContainer

        val canvasWidth = surfaceContainer.width
        val canvasHeight = surfaceContainer.height

        mapHolder.setSurfaceSize(canvasWidth, canvasHeight)

        // Pending frames are removed before posting, so repeated surface callbacks never leave two
        // loops running at double the frame rate.
        launchOn(Dispatchers.Main) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.post { renderFrame() }
        }
    }

    override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
        // Clearing the surface and removing callbacks together stops drawing; a new
        // onSurfaceAvailable restarts the loop.
        surface = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only onScroll holds the instance lock, so overlapping scroll calls update dragStart one at a
     * time.
     */
    @Synchronized
    override fun onScroll(distanceX: Float, distanceY: Float) {
        mapHolder.mapView?.let { mapView ->
            // Scrolling is passed to the map as a simulated touch drag
            dragStart?.let {
                // Each scroll moves the synthetic pointer from its previous point by the negative
                // distance. For example, (500, 300) with distance (20, −10) becomes (480, 310).
                val point = PointF(it.x - distanceX, it.y - distanceY)
                mapView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, point.x, point.y, 0))
                dragStart = point
            } ?: run {
                // The first scroll of a gesture presses at the view's centre; that event does not
                // apply the first distance.
                val point = PointF(mapView.measuredWidth / 2f, mapView.measuredHeight / 2f)
                mapView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, point.x, point.y, 0))
                dragStart = point
            }

            // Debounce: the drag ends with ACTION_UP at the last pointer position once 200 ms pass
            // without another scroll, and dragStart is cleared so the next scroll starts fresh.
            scrollJob?.cancel()
            scrollJob =
                launchOn(Dispatchers.Main) {
                    delay(200)
                    dragStart?.let {
                        mapHolder.mapView?.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, it.x, it.y, 0))
                    }
                    dragStart = null
                }

            launchOn(Dispatchers.Main) {
                // Each scroll also re-reads the payment and plate flags on the main thread.
                refreshParkingState()
            }
        }
    }

    override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
        // Factors of exactly 2 and −2 are treated as one animated zoom step in or out around the
        // focus point.
        if (scaleFactor == 2f) {
            mapHolder.animateZoom(PointF(focusX, focusY), true)
        } else if (scaleFactor == -2f) {
            mapHolder.animateZoom(PointF(focusX, focusY), false)
        } else {
            val zoom = mapHolder.mapLibre?.zoom
            // Other factors change the zoom by ln(factor) / ln(π/2) × 0.65. A factor of 1.2 gives
            // 0.182 / 0.452 × 0.65 ≈ 0.26; 1 gives 0, and factors below 1 zoom out.
            var zoomDelta = ln(scaleFactor.toDouble()) / ln(Math.PI / 2)
            zoomDelta *= 0.65f
            zoom?.also {
                // The new zoom is applied at the focus point with no animation, and nothing
                // happens while the map is null.
                mapHolder.mapLibre?.setZoom(it + zoomDelta, PointF(focusX, focusY), 0L)
            }
        }
    }

    override fun onVisibleAreaChanged(visibleArea: Rect) {
        // The host's Rect is stored as-is and logged only when it differs from the current one.
        if (visibleArea != this.visibleArea) {
            AppLog.debug("onVisibleAreaChanged left(${visibleArea.left}) top(${visibleArea.top}) right(${visibleArea.right}) bottom(${visibleArea.bottom})")
            this.visibleArea = visibleArea
        }
    }

    override fun onStableAreaChanged(stableArea: Rect) {
        if (stableArea != this.stableArea) {
            AppLog.debug("onStableAreaChanged left(${stableArea.left}) top(${stableArea.top}) right(${stableArea.right}) bottom(${stableArea.bottom})")
            // The padding event is posted only when the left edge moves, before the stored area is
            // replaced; map padding is updated for any change.
            if (this.stableArea.left != stableArea.left) {
                BusCarMapEvent.INSTANCE.carMapEventBus.post(BusCarMapEvent.CarMapEvent.MAP_PADDING_CHANGED)
            }
            this.stableArea = stableArea
            updatePadding()
        }
    }

    override fun onFling(velocityX: Float, velocityY: Float) {
        // No-op at the moment..
    }

    /**
     * After the default handling, a tap inside the button's square calls clickListener with the
     * zone and session current at tap time.
     */
    override fun onClick(x: Float, y: Float) {
        super.onClick(x, y)

        // The > 0 checks reject the -1 sentinel, so a button at x or y 0 cannot be hit either. The
        // hit area spans buttonSize density-scaled pixels from the recorded corner.
        val scaledSize = (buttonSize * carContext.resources.displayMetrics.density).toInt()
        if (buttonX > 0 && buttonY > 0 && x > buttonX && x < (buttonX + scaledSize) && y > buttonY && y < (buttonY + scaledSize)) {
            clickListener.invoke(parkingZone, parkingSession)
        }
    }

    //
    // Lifecycle methods
    //

    override fun onCreate(owner: LifecycleOwner) {
        // Access is resolved off the main thread. If not yet ALLOWED, a loop checks again every
        // second until it is, and once ALLOWED nothing here checks access again.
        launchOn(Dispatchers.Default) {
            resolveAccess()
            if (state != RendererState.ALLOWED) {
                refreshJob?.cancel()
                // Keep checking until access is allowed
                refreshJob =
                    launchOn(Dispatchers.Default) {
                        while (state != RendererState.ALLOWED) {
                            delay(1000)
                            resolveAccess()
                        }
                    }
            }
        }

        try {
            // If the host rejects the callback, onCreate returns here and none of the
            // subscriptions below are made, though the access check above is already running.
            carContext.getCarService(AppManager::class.java).setSurfaceCallback(this)
        } catch (error: Exception) {
            AppLog.logErrorThrowable("[CarMapRenderer] Couldn't set surface callback!", error)
            return
        }

        disposables.add(
            LocationStates.getRealTimeLocation().subscribe { location ->
                scope.launch(Dispatchers.Main) {
                    location?.let {
                        // The speed is converted to the user's units, truncated, and never below
                        // 0. A null location leaves the last speed in place.
                        speed = max(0, with(DistanceFormatter) { location.getSpeedInUserUnits() }.toInt())
                    }
                }
            },
        )

        disposables.add(
            NightmodeBus.getBusNightmodeActive().subscribe(::onNightmodeChanged),
        )

        // Seeds darkMode before the first night-mode event arrives.
        darkMode = ReportCache.isNightmode

        // Start nearby reports view
        reportsAheadView.start()
        // These subscriptions live in the overlay's own holder, which onDestroy clears separately
        // from disposables.
        alertOverlay.scope.apply {
            add(
                AppNotificationBus
                    .getBusAlertedReports()
                    .subscribe(alertOverlay::onActiveReportsChanged),
            )
            add(LocationStates.getLocation25M().subscribe(alertOverlay::onLocationChanged))
        }

        scope.launch {
            // The collector runs on the IO scope and writes showDash and bottomInset there; only
            // the padding update switches to the main thread.
            DashNotificationVisibilityTask.getInstance(carContext).shouldShowWarningsOnDashNotificationFlow.collect { active ->
                showDash = active
                // The inset equals the 64 dp dash card height, converted to pixels.
                bottomInset = if (active) (64 * carContext.resources.displayMetrics.density).toInt() else 0
                withContext(Dispatchers.Main) {
                    updatePadding()
                }
            }
        }

        // Get 4411 updates
        disposables.add(
            Parking4411BusKt.getBus4411Update().subscribe {
                // the zone the car is in and the running session, which the parking button reads
                parkingZone = it.currentParkingZone
                parkingSession = it.activeParkingSession
                // Payment and plate flags are re-read with each parking update, so the button
                // condition uses fresh values.
                refreshParkingState()
            },
        )

        disposables.add(
            DriveStateBus.getBusDriveStateChanged().subscribe {
                driveState = it
            },
        )

        // Initial read, so the flags are set before the first parking update arrives.
        refreshParkingState()
    }

    /**
     * Teardown runs in order: unsubscribe, stop the frame loop, detach from the host, stop the
     * reports panel, reset overlay state, then cancel the polling job and the IO scope, which also
     * ends the dash collector.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()

        surface = null
        mainHandler.removeCallbacksAndMessages(null)

        try {
            carContext.getCarService(AppManager::class.java).setSurfaceCallback(null)
        } catch (error: Exception) {
            // Failure to detach is logged and teardown continues, unlike onCreate, which stops on
            // failure.
            AppLog.logError("[CarMapRenderer] Exception removing surface callback: $error")
        }

        // Stop nearby reports view
        reportsAheadView.stop()
        alertOverlay.scope.clear()
        // Resetting scale and offset means a later alert starts fully opaque with no offset.
        alertOverlay.scale = 1.0f
        alertOverlay.progress = 0.0f

        refreshJob?.cancel()
        scope.cancel()
    }
}
