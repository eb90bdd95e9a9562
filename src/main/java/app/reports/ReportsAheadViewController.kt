/*
 * Draws a vertical strip of reports ahead of the user onto a Canvas: a rounded background, a road
 * line tinted by path segments with faded ends, a distance or delay label for the first icon, the
 * report icons and a user pin near the bottom. The controller owns its own lifecycle. start and
 * stop move it between STARTED and CREATED, and while started a FlowObserver collects reports
 * ahead. Each batch is filtered by distance and handed, with the last known location and this
 * controller, to ReportsAheadUpdate on a background dispatcher. The icons and pathsToDraw
 * collections are synchronized, and draw copies them under their locks before reading. When the
 * first icon is a traffic jam, draw starts a coroutine scope that alternates that label between
 * distance and delay.
 */
package app.reports

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.coroutines.launchInScope
import app.config2.LocationCache
import app.config2.RoadInfo
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.lifecycle.observer.FlowObserver
import app.progress.AboutScreenState
import app.progress.DistanceFormatter
import app.progress.DurationFormatter
import app.progress.RoadNames
import java.util.Collections
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation.NavigationState
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports
import dalleza.DalleZaService
import data.routes.fm.TalririxRoute
import kotlin.properties.Delegates
import rge.tech.usuarios.R

/**
 * onPulse runs on night-mode changes, on route updates and on every traffic-jam label switch, so
 * any redraw depends on what the caller does in it.
 */
class ReportsAheadViewController(
    internal val context: Context,
    internal val onPulse: () -> Unit,
) : LifecycleOwner {

    /**
     * The registry belongs to this controller, so lifecycle state follows start and stop rather
     * than an Android component.
     */
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle = registry

    /**
     * Holds the bus subscriptions made in start. stop clears them, so a later start subscribes
     * again without doubling them.
     */
    private val disposables = SubscriptionManager()

    internal val style = ReportsAheadViewStyle(context)

    /**
     * The color set here is replaced in every draw before it is first used.
     */
    private val backgroundPaint = Paint().also {
        it.style = Paint.Style.FILL
        it.color = style.gray500Alpha20Color
    }

    private val pathPaint = Paint().also {
        it.color = style.gray800Color
    }

    private val pinPaint = Paint().also {
        it.color = style.whiteColor
    }

    private val labelPaint = Paint().also {
        it.textSize = style.labelTextSize
        it.typeface = Typeface.create(
            ResourcesCompat.getFont(context, R.font.inter),
            Typeface.BOLD
        )
    }
    /**
     * Its color, like labelPaint's, is chosen in each draw. The two take opposite colors of the
     * same pair.
     */
    private val labelBackgroundPaint = Paint()

    private val iconPaint = Paint()

    /**
     * The view's width in pixels.
     *
     * Set by [draw].
     */
    internal var viewWidth = -1

    /**
     * The view's height in pixels.
     *
     * Set by [draw].
     */
    internal var viewHeight = -1

    /**
     * Left and top start at 0, while width and height start at -1. The first draw therefore always
     * sees a change and runs updateLayout, which sets the notNull fields before anything reads
     * them.
     */
    private var viewLeft = 0f
    private var viewTop = 0f

    /**
     * Only guards start against subscribing twice. stop resets it.
     */
    private var started: Boolean = false

    /**
     * Toggled by trafficJamLabelSwitch every pulseIntervalMs. While it is true and a delay is
     * known, the label shows the delay instead of the distance.
     */
    internal var labelVisible: Boolean = false
    /**
     * Counts label switches from 0 to labelCycleLength. The delay is re-read only when the count
     * is 0.
     */
    internal var labelCycleIndex: Int = 0
    /**
     * 0 means no delay is known, so the label falls back to the distance.
     */
    internal var activeDelayMinutes = 0
    /**
     * Non-null only while a label cycle runs. draw creates it, and draw or stop cancels it and
     * sets it back to null so the next traffic jam starts a fresh cycle.
     */
    internal var trafficJamJob: CoroutineScope? = null

    init {
        // This will collect any reports ahead of the user
        val reportsAheadFlow = EventsAheadService.reportsAhead
        // Collection runs only between ON_START and ON_STOP, which means from start until stop.
        FlowObserver(lifecycle, reportsAheadFlow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { reports ->
                val maxDistance = if (NavigationState.isActive || RoadNames.isKnownRoadPrefix(RoadInfo.currentRoad)) {
                    10000
                } else {
                    2000
                }
                val allowedReports = reports.asReports()
                    .filter { r -> !(r.metadata.distanceToStart >= maxDistance && !r.metadata.isInGpsPath) }

                // With no cached location the batch is skipped, and the current icons and segments
                // are left as they are.
                LocationCache.lastLocation?.let { location ->
                    launchInScope(Dispatchers.Default) {
                        // Gets a fresh copy of the list and runs on Dispatchers.Default, so the
                        // work stays off the observer's thread.
                        ReportsAheadUpdate(this@ReportsAheadViewController, ArrayList(allowedReports), location, maxDistance).update()
                    }
                }
            }
    }

    /**
     * The vertical center of the pin that indicates that location of the user.
     */
    private var userPinCenterY: Float by Delegates.notNull()

    /**
     * The X coordinate of the center of the view.
     */
    private var viewCenterX: Float by Delegates.notNull()

    /**
     * The height of the road line in pixels.
     */
    private var roadLineHeight: Int by Delegates.notNull()

    /**
     * The X coordinate of the road line's left.
     */
    private var roadLineStartX: Float by Delegates.notNull()

    /**
     * Synchronized together with stop, so the flag and the subscriptions change as one step.
     */
    @Synchronized
    fun start() {
        if (!started) {
            disposables.add(NightmodeBus.getBusNightmodeActive().subscribe { onPulse() })
            disposables.add(RouteBus.getBusUpdated().subscribe { onPulse() })

            // The state change is posted to Main because androidx LifecycleRegistry must be moved
            // on the main thread.
            launchInScope(Dispatchers.Main) {
                registry.currentState = Lifecycle.State.STARTED
            }

            started = true
        }
    }

    /**
     * Runs every step even when the controller was never started.
     */
    @Synchronized
    fun stop() {
        started = false
        labelCycleIndex = 0
        // Cancelling the scope ends the pending label switch. Resetting the index makes the next
        // cycle re-read the delay on its first switch.
        trafficJamJob?.cancel()
        trafficJamJob = null
        disposables.clear()

        launchInScope(Dispatchers.Main) {
            registry.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * Recalculates the layout values from the view's position and size.
     */
    private fun updateLayout() {
        // Example: left 100 and width 200 give a center of 200. With a road width of 10, the line
        // starts at 195.
        viewCenterX = viewLeft + viewWidth.toFloat() / 2
        roadLineStartX = viewCenterX - style.roadLineWidth / 2

        // The height of the road line only leave enough margin for the road line above and below.
        roadLineHeight = viewHeight - (style.roadLineMargin * 2).toInt()

        // The user pin sits a fixed margin above the bottom of the view.
        userPinCenterY = (viewHeight - style.userPinMarginBottom) + viewTop
    }

    /**
     * Read by draw and by trafficJamLabelSwitch. Only the first element gets a label.
     */
    internal val icons: MutableCollection<ReportIcon> = Collections.synchronizedCollection(ArrayList())

    internal val pathsToDraw: MutableCollection<PathSegment> = Collections.synchronizedCollection(ArrayList())

    internal val pulseIntervalMs = 3000L

    /** The route being driven, if any; its end is shown as the finish icon. */
    internal val route: TalririxRoute?
        get() = DalleZaService.getInstance(context).currentRoute()

    /**
     * The index runs from 0 to 40 and then wraps. The delay is therefore refreshed every 41
     * switches, which at 3000 ms is every 123 s.
     */
    internal val labelCycleLength = 40

    /**
     * Updates the layout first, then paints in order: background, road line, label, type 1 icons,
     * type 2 icons and the user pin, each later item on top.
     */
    fun draw(canvas: Canvas, width: Int, height: Int, left: Int, top: Int) {

        if (viewLeft != left.toFloat()) {
            viewLeft = left.toFloat()
            updateLayout()
        }
        if (viewTop != top.toFloat()) {
            viewTop = top.toFloat()
            updateLayout()
        }

        if (viewWidth != width) {
            viewWidth = width
            updateLayout()
        }

        if (viewHeight != height) {
            viewHeight = height
            updateLayout()
        }

        // Nothing is drawn below a height of 140 pixels
        if (viewHeight < 140) {
            return
        }

        // draw background
        canvas.apply {
            drawRoundRect(
                viewLeft,
                viewTop,
                viewLeft + viewWidth,
                viewTop + viewHeight,
                style.viewRadius,
                style.viewRadius,
                backgroundPaint.apply {
                    // Dark when reported, light otherwise. The road line and the label follow the
                    // same switch.
                    color = if (ReportCache.isReported) this@ReportsAheadViewController.style.gray900Alpha50Color else this@ReportsAheadViewController.style.gray500Alpha20Color
                }
            )
        }

        // draw path below icon
        for (y in 0 until roadLineHeight) {
            // Each row starts in the base color, and any segment whose range covers the row
            // replaces it, so later segments in the collection win. Rows count down from the top.
            // For example, with roadLineHeight 300 and a road margin of 20, the span is 280. An
            // end fraction of 0.5 gives a top of 140, and an unfilled start of 0.2 with a 24 px
            // icon gives a bottom of 224 - 12 = 212. A filled segment reaches down to row 300.
            pathPaint.color = if (ReportCache.isReported) style.gray500Color else style.gray800Color
            // The segments are copied under the lock for every row, so drawing never holds it.
            synchronized(pathsToDraw) {
                pathsToDraw.toMutableList()
            }.forEach { pathSegment ->
                val pathSegmentBottom = when {
                    pathSegment.filled -> roadLineHeight.toFloat()
                    else -> (1 - pathSegment.startFraction) * (roadLineHeight - style.userPinMarginBottomFromRoad) - (style.reportIconSize / 2).toInt()
                }
                val pathSegmentTop = (1 - pathSegment.endFraction) * (roadLineHeight - style.userPinMarginBottomFromRoad)

                if (y.toFloat() in pathSegmentTop..pathSegmentBottom) {
                    pathPaint.color = pathSegment.color
                }
            }

            // Alpha ramps up from 0 over the gradient height at the top, fades again near the
            // bottom, and stays opaque between.
            if (y <= style.roadLineGradientHeight) {
                pathPaint.alpha = ((y / style.roadLineGradientHeight) * 255).toInt()
            } else if (y >= roadLineHeight.toFloat() - style.roadLineGradientHeight) {
                pathPaint.alpha = ((1f - (y + style.roadLineGradientHeightPx - roadLineHeight) / style.roadLineGradientHeight) * 255).toInt()
            } else {
                pathPaint.alpha = 0xff
            }

            // Each row is one horizontal line as wide as the road, offset by viewTop and the top
            // margin.
            canvas.drawLine(
                roadLineStartX,
                viewTop + y + style.roadLineMargin,
                roadLineStartX + style.roadLineWidth,
                viewTop + y + style.roadLineMargin,
                pathPaint
            )
        }

        synchronized(icons) {
            icons.firstOrNull()
        }?.takeIf { icon -> !icon.scale.isNaN() }?.apply {
            val x = roadLineStartX + (style.roadLineWidth / 2)
            // A cycle starts only once, when the first icon becomes a traffic jam. Any other first
            // icon cancels a running cycle and resets its index.
            if (report is TrafficJam && trafficJamJob == null) {
                trafficJamJob = CoroutineScope(Dispatchers.Default).apply {
                    launch { trafficJamLabelSwitch() }
                }
            } else if (report !is TrafficJam) {
                trafficJamJob?.let {
                    labelCycleIndex = 0
                    it.cancel()
                    trafficJamJob = null
                }
            }

            // The delay appears only in the visible phase and only when it is nonzero. Otherwise
            // the icon's scale is formatted as a distance.
            val distanceStr = if (report is TrafficJam &&
                labelVisible &&
                activeDelayMinutes != 0)
            {
                DurationFormatter.formatMinutes(activeDelayMinutes, context, AboutScreenState.DEFAULT)
            } else {
                DistanceFormatter.formatDistance(context, 120, scale)
            }
            val labelWidth = labelPaint.measureText(distanceStr)

            // The text height is the font's ascent-to-descent span, rounded up.
            val textHeight = labelPaint.fontMetrics.let {
                ceil(it.descent - it.ascent).toInt()
            }

            // Box for the label text
            val labelBoxTop = viewTop + (1 - offsetX) * (roadLineHeight - style.userPinMarginBottomFromRoad) +
                style.roadLineMargin - style.labelMargin

            // The box top uses the same vertical formula as drawIcon, so the label lines up with
            // the first icon, shifted up by labelMargin.
            val labelBoxBottom = labelBoxTop + style.labelHeight

            // Skip the label if it bites into the user icon
            if (labelBoxBottom > userPinCenterY - style.userPinRadius) {
                // Leaves only the label block. The icons and the pin are still drawn.
                return@apply
            }

            // The box is centered on the road and has padding on both sides. Example: x 200, text
            // width 60 and padding 8 give a left of 162, text starting at 170 and a right of 238.
            val labelBoxLeft = x - labelWidth / 2 - style.labelPadding
            val textLeft = labelBoxLeft + style.labelPadding
            val labelBoxRight = textLeft + labelWidth + style.labelPadding
            val textBottom = labelBoxTop + textHeight - style.labelMargin

            // The colors invert when something is reported, and labelPaint below takes the
            // opposite color.
            labelBackgroundPaint.color = when (ReportCache.isReported) {
                true -> ContextCompat.getColor(context, R.color.fm_black)
                false -> ContextCompat.getColor(context, R.color.fm_white)
            }

            labelPaint.color = when (ReportCache.isReported) {
                true -> ContextCompat.getColor(context, R.color.fm_white)
                false -> ContextCompat.getColor(context, R.color.fm_black)
            }

            canvas.run {
                // Draw label background
                drawRoundRect(
                    labelBoxLeft,
                    labelBoxTop,
                    labelBoxRight,
                    labelBoxBottom,
                    style.labelRadius,
                    style.labelRadius,
                    labelBackgroundPaint
                )

                // Draw label text
                drawText(distanceStr, textLeft, textBottom, labelPaint)
            }
        }

        // Copy the icons under the lock
        val iconsSnapshot = synchronized(icons) {
            // The snapshot lets the icons be drawn without holding the lock.
            ArrayList(icons)
        }

        // Draw icons of type 1 first, then icons of type 2 on top of them
        iconsSnapshot.filter { icon -> icon.type == 1 }.forEach { icon ->
            drawIcon(canvas, icon)
        }
        // Type 2 icons are drawn after type 1, so they sit on top. Icons of any other type are
        // never drawn.
        iconsSnapshot.filter { icon -> icon.type == 2 }.forEach { icon ->

            drawIcon(canvas, icon)
        }

        // bg of user icon
        canvas.drawCircle(viewCenterX, userPinCenterY, style.userPinRadius, pinPaint)

        // user icon
        style.reportIconProvider.value?.let {
            // The bitmap is centered on the pin and raised by 2 px.
            canvas.drawBitmap(it, viewCenterX - (it.width / 2), userPinCenterY - (it.height / 2) - 2, pinPaint)
        }
    }

    /**
     * offsetX sets the vertical place as a fraction of the road span, measured up from the user
     * end. offsetY is the horizontal offset from viewLeft, and iconOffset lifts the bitmap.
     */
    private fun drawIcon(canvas: Canvas, icon: ReportIcon) {
        canvas.drawBitmap(
            icon.bitmap,
            viewLeft + icon.offsetY,
            viewTop + (1 - icon.offsetX) * (roadLineHeight - style.userPinMarginBottomFromRoad) + style.roadLineMargin - icon.iconOffset,
            iconPaint
        )
    }

    /**
     * scale is the value formatted as the label distance. A NaN scale hides the label for that
     * icon.
     */
    internal class ReportIcon(
        val bitmap: Bitmap,
        val offsetX: Float,
        val offsetY: Float,
        val iconOffset: Float,
        val type: Int,
        val scale: Float,
        val report: BaseReport?,
    )

    /**
     * Fractions place the segment along the road, with 0 at the user end and 1 at the top. A
     * filled segment extends down to the bottom of the line.
     */
    class PathSegment(
        val color: Int,
        val startFraction: Float,
        val endFraction: Float,
        val filled: Boolean,
    )
}
