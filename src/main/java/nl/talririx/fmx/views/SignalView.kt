/*
 * Shows the current road report as a signal card at the top of the screen: a small card for every
 * report and, in landscape, also a large card for large models, both inside one inflated layout.
 * The constructor binds both cards and rounds the small progress bar. updateSignal fills each card
 * through the shared bindReport, picks a small-card layout for each kind of report, and springs
 * the cards in or out. When a non-large model arrives while the large card is still visible, it
 * measures both cards and passes size ratios and screen offsets to a spring animator. A draw
 * listener is registered only while the view is attached.
 */
package nl.talririx.fmx.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.viewbinding.ViewBindings
import app.ui.animation.SpringDirection
import app.ui.animation.animateVisibilityChange
import app.ui.animation.startSpring
import callback.Callback
import app.databinding.LargeIncludeBinding
import app.databinding.SignalBinding
import app.databinding.SmallIncludeBinding
import app.progress.DistanceFormatter
import display.isFullscreen
import display.isLandscape
import app.core.coroutines.dpToPixels
import app.core.coroutines.dpToPx
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.setTopMargin
import app.core.coroutines.getSpeedLimit
import app.core.coroutines.isWrongWayDriver
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.views.SimpleProgressBar
import outcome.Outcome
import app.ui3.ProgressBarAnimationListener
import rge.tech.usuarios.R
import app.ui.views.SignalAnimator
import app.ui.views.SignalClickListener
import app.ui.views.SignalViewDrawListener
import app.ui.views.SignalViewResetCallback
import app.config2.ReportState
import app.config2.RoadInfo
import views.screenX
import views.screenY
import views.setSize

class SignalView : ConstraintLayout {

    /**
     * Inflates with attachToRoot false and then adds the view, so the inflated root becomes the
     * single child that binding wraps. Every lookup below throws a NullPointerException naming the
     * missing id, so a layout that lacks any listed view fails here rather than at the first
     * update.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_fmx_signal, this, false)
        addView(view)

        // Bind the large include, failing on any missing view
        val largeRoot = ViewBindings.findChildViewById<View>(view, R.id.signalLargeInclude)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.signalLargeInclude))
        val largeBackground = ViewBindings.findChildViewById<View>(largeRoot, R.id.backgroundView)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.backgroundView))
        val largeDistance = ViewBindings.findChildViewById<TextView>(largeRoot, R.id.distance)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.distance))
        val largeMaxSpeed = ViewBindings.findChildViewById<TextView>(largeRoot, R.id.maxSpeedTextView)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.maxSpeedTextView))
        val largeRedLightIcon = ViewBindings.findChildViewById<ImageView>(largeRoot, R.id.redLightIcon)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.redLightIcon))
        val largeReportIcon = ViewBindings.findChildViewById<ImageView>(largeRoot, R.id.reportIcon)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.reportIcon))
        // Looked up only to check that it exists, because bindReport later reads
        // statusBarSpacingView from each card without a null check.
        ViewBindings.findChildViewById<StatusBarSpacingView>(largeRoot, R.id.statusBarSpacingView)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.statusBarSpacingView))
        val largeTitle = ViewBindings.findChildViewById<TextView>(largeRoot, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + largeRoot.resources.getResourceName(R.id.title))
        val largeIncludeBinding = LargeIncludeBinding(
            largeRoot as ConstraintLayout, largeBackground, largeDistance, largeMaxSpeed,
            largeRedLightIcon, largeReportIcon, largeTitle)

        // Bind the small include, failing on any missing view
        val smallRoot = ViewBindings.findChildViewById<View>(view, R.id.signalSmallInclude)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.signalSmallInclude))
        val avgSpeedCheckRoot = ViewBindings.findChildViewById<View>(smallRoot, R.id.avgSpeedCheckTooFastInclude)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.avgSpeedCheckTooFastInclude))
        // These three are checked but not kept; bindReport later fills two of them through
        // findViewById on the average speed include.
        ViewBindings.findChildViewById<TextView>(avgSpeedCheckRoot, R.id.avgSpeedCheckAvgSpeed)
            ?: throw NullPointerException("Missing required view with ID: " + avgSpeedCheckRoot.resources.getResourceName(R.id.avgSpeedCheckAvgSpeed))
        ViewBindings.findChildViewById<TextView>(avgSpeedCheckRoot, R.id.avgSpeedCheckMaxSpeed)
            ?: throw NullPointerException("Missing required view with ID: " + avgSpeedCheckRoot.resources.getResourceName(R.id.avgSpeedCheckMaxSpeed))
        ViewBindings.findChildViewById<TextView>(avgSpeedCheckRoot, R.id.avgSpeedCheckTitle)
            ?: throw NullPointerException("Missing required view with ID: " + avgSpeedCheckRoot.resources.getResourceName(R.id.avgSpeedCheckTitle))
        val smallDescription = ViewBindings.findChildViewById<TextView>(smallRoot, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.description))
        val smallDistance = ViewBindings.findChildViewById<TextView>(smallRoot, R.id.distance)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.distance))
        val smallDivider = ViewBindings.findChildViewById<View>(smallRoot, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.divider))
        val smallMaxSpeed = ViewBindings.findChildViewById<TextView>(smallRoot, R.id.maxSpeedTextView)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.maxSpeedTextView))
        val smallProgressBar = ViewBindings.findChildViewById<SimpleProgressBar>(smallRoot, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.progressBar))
        val smallRateButton = ViewBindings.findChildViewById<TextView>(smallRoot, R.id.rateButton)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.rateButton))
        val smallReportIcon = ViewBindings.findChildViewById<ImageView>(smallRoot, R.id.reportIcon)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.reportIcon))
        ViewBindings.findChildViewById<StatusBarSpacingView>(smallRoot, R.id.statusBarSpacingView)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.statusBarSpacingView))
        val smallTitle = ViewBindings.findChildViewById<TextView>(smallRoot, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + smallRoot.resources.getResourceName(R.id.title))
        val smallIncludeBinding = SmallIncludeBinding(
            smallRoot as ConstraintLayout, smallDescription, smallDistance, smallDivider, smallMaxSpeed,
            smallProgressBar, smallRateButton, smallReportIcon, smallTitle)

        // binding is assigned here rather than at its declaration. updateClipPath is called after
        // the 16 dp radius is set, and postInvalidate schedules the redraw.
        binding = SignalBinding(view as ConstraintLayout, largeIncludeBinding, smallIncludeBinding).apply {
            smallInclude.progressBar.apply {
                cornerRadius = dpToPx(16)
                updateClipPath()
                postInvalidate()
            }
        }
        // Created after binding; onAttachedToWindow adds it to the view tree observer and
        // onDetachedFromWindow removes it.
        drawListener = SignalViewDrawListener(this)
    }

    private val drawListener: SignalViewDrawListener

    val binding: SignalBinding

    var signalState = 0

    var pendingCallback: Callback<Outcome>? = null

    /**
     * Hold the last spring started for each card so the next visibility change can cancel it
     * first; both stay null until updateSignal runs.
     */
    private var smallSpringAnimation: SpringAnimation? = null
    private var largeSpringAnimation: SpringAnimation? = null

	/**
	 * Fills and shows the signal for model, or hides both cards when model is null. The small card
	 * is bound and sprung in for every non-null model, including large ones in landscape, so both
	 * cards can be visible at once.
	 */
	fun updateSignal(model: SignalViewModel.SignalModel?) {
        val signalViewBinding = binding

        // Both cards spring out upward, and the method returns before anything is bound.
        if (model == null) {
            // Cancel any pending spring animations before creating new ones
            smallSpringAnimation?.cancel()
            smallSpringAnimation = signalViewBinding.smallInclude.rootView.animateVisibilityChange(false, SpringDirection.TOP)
            largeSpringAnimation?.cancel()
            largeSpringAnimation = signalViewBinding.largeInclude.rootView.animateVisibilityChange(false, SpringDirection.TOP)
            return
        }

        val report = model.originalReport

        // Toggle main report container
        if(model.isLarge && context.isLandscape) {
            // This is a report that's diplayed in large mode if we're not in portrait orientation.
            bindReport(signalViewBinding.largeInclude.rootView, model)

            // Cancel any pending spring animations before creating new ones
            largeSpringAnimation?.cancel()
            largeSpringAnimation = signalViewBinding.largeInclude.rootView.animateVisibilityChange(true, SpringDirection.TOP)
        }
        else if(signalViewBinding.largeInclude.rootView.visibility == VISIBLE){
            // The large report is visible while the small one is shown,
            // so we animate it away.
            signalViewBinding.apply {

                // First, we need a couple of views
                val smallReportIcon = smallInclude.reportIcon
                val smallMaxSpeedTextView = smallInclude.maxSpeedTextView
                val smallTitle = smallInclude.title
                val smallDistance = smallInclude.distance

                val largeTitle = largeInclude.title
                val largeReportIcon = largeInclude.reportIcon
                val largeMaxSpeedTextView = largeInclude.maxSpeedTextView
                val largeDistance = largeInclude.distance

                // Compute some values
                val invertedIconScale = 1f - (smallReportIcon.measuredHeight.toFloat() / largeReportIcon.measuredHeight)
                // Each inverted scale is 1 minus the small-to-large ratio: a 40 px small icon
                // against an 80 px large icon gives 1 - 0.5 = 0.5. Measured heights are used for
                // the icon and max speed, and text sizes for the title and distance.
                val invertedTitleScale = 1f - (smallTitle.textSize / largeTitle.textSize)

                // Distance and max speed get null instead of a scale when the large element is not
                // VISIBLE.
                val invertedDistanceScale: Float? = if (largeDistance.visibility == VISIBLE) {
                    1f - (smallDistance.textSize / largeDistance.textSize)
                } else {
                    null
                }
                val invertedMaxSpeedScale: Float? = if (largeMaxSpeedTextView.visibility == VISIBLE) {
                    1f - (smallMaxSpeedTextView.measuredHeight.toFloat() / largeMaxSpeedTextView.measuredHeight)
                } else {
                    null
                }

                // Copy some interesting values
                val heightFrom = largeInclude.rootView.measuredHeight
                // measuredHeight comes from the last layout pass, so both cards must already have
                // been measured for these values to be current.
                val heightTo = smallInclude.rootView.measuredHeight

                // Each delta is the small element's screen position minus the large one's. For
                // example, a small title at x 40 and a large title at x 100 give titleDeltaX =
                // -60.
                val titleDeltaX = smallTitle.screenX - largeTitle.screenX
                val titleDeltaY = smallTitle.screenY - largeTitle.screenY

                val distanceDeltaX = smallDistance.screenX - largeDistance.screenX
                val distanceDeltaY = smallDistance.screenY - largeDistance.screenY

                val iconDeltaX = smallReportIcon.screenX - largeReportIcon.screenX
                val iconDeltaY = smallReportIcon.screenY - largeReportIcon.screenY

                val maxSpeedDeltaX = smallMaxSpeedTextView.screenX - largeMaxSpeedTextView.screenX
                val maxSpeedDeltaY = smallMaxSpeedTextView.screenY - largeMaxSpeedTextView.screenY

                // The value returned by startSpring is not stored in largeSpringAnimation, so the
                // later cancel calls do not reach this spring.
                startSpring(
                SignalViewResetCallback(
                this@SignalView, 0),
                SignalAnimator(
                    this@SignalView,
                    heightFrom, heightTo,
                    invertedIconScale,
                    invertedTitleScale,
                    invertedDistanceScale,
                    invertedMaxSpeedScale,
                    titleDeltaX,
                    titleDeltaY,
                    iconDeltaX,
                    iconDeltaY,
                    distanceDeltaX,
                    distanceDeltaY,
                    maxSpeedDeltaX,
                    maxSpeedDeltaY,
                )
                )
            }
        }

        // Binding runs before the per-kind layout below, so those branches can override
        // visibilities that bindReport set, such as the description and divider for wrong-way
        // drivers.
        bindReport(signalViewBinding.smallInclude.rootView, model)
        signalViewBinding.smallInclude.apply {
            // A 12 dp bottom padding is the baseline for every kind; only the wrong-way branch
            // changes it, to 16 dp on the left, right and bottom.
            signalViewBinding.smallInclude.rootView.updatePadding(bottom = 12.dpToPixels())

            // Branches are checked in order: wrong-way driver, then a non-null progress, then the
            // rate button, then the default. A wrong-way report that also has progress therefore
            // uses the first layout. Each branch sets progressBar and rateButton visibility,
            // because the views keep whatever the previous model left.
            if (report.isWrongWayDriver) {
                distance.visibility = GONE
                divider.visibility = GONE
                description.visibility = GONE

                reportIcon.setSize(32.dpToPixels())

                signalViewBinding.smallInclude.rootView.updatePadding(
                    left = 16.dpToPixels(),
                    right = 16.dpToPixels(),
                    bottom = 16.dpToPixels())

                maxSpeedTextView.apply {
                    setSize(40.dpToPixels())
                    setTopMargin(8.dpToPixels())
                }

                title.apply {
                    // Set text size
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)

                    // Set gravity
                    gravity = Gravity.CENTER_VERTICAL
                    visibility = VISIBLE
                }
                progressBar.visibility = GONE
                rateButton.visibility = GONE


            } else if (model.progress != null){
                // In the progress layout the distance text is hidden and the bar is shown; the
                // bar's value was already set by bindReport.
                distance.visibility = GONE
                reportIcon.setSize(40.dpToPixels())
                maxSpeedTextView.apply {
                    setSize(40.dpToPixels())
                    setTopMargin(4.dpToPixels())
                }

                title.apply {
                    // Set text size
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)

                    // Set gravity
                    gravity = Gravity.CENTER_VERTICAL
                    visibility = VISIBLE
                }
                progressBar.visibility = VISIBLE
                rateButton.visibility = GONE
            }
            else if (model.showRateButton) {
                // In the rate layout, title and distance become INVISIBLE rather than GONE, so
                // they still take up layout space while the rate button shows.
                reportIcon.setSize(64.dpToPixels())
                maxSpeedTextView.apply {
                    setSize(48.dpToPixels())
                    setTopMargin((-24).dpToPixels())
                }

                title.visibility = INVISIBLE
                distance.visibility = INVISIBLE
                progressBar.visibility = GONE
                rateButton.visibility = VISIBLE

                // A new listener, built with this view and the current report, is set on every
                // update, so a click refers to the latest report.
                rateButton.setOnClickListener(
                    SignalClickListener(
                        this@SignalView,
                        report)
                )

            }
            else {
                reportIcon.setSize(64.dpToPixels())
                maxSpeedTextView.apply {
                    setSize(48.dpToPixels())
                    setTopMargin((-24).dpToPixels())
                }

                title.apply {
                    // Set text size
                    val sizes = intArrayOf(24, 32)
                    // With preset sizes, the TextView uses the largest of 24 or 32 dip that fits
                    // its bounds.
                    setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_DIP)

                    visibility = VISIBLE
                }
                distance.visibility = if (distance.text.isEmpty()) GONE else VISIBLE
                progressBar.visibility = GONE
                rateButton.visibility = GONE

            }
        }

        // Cancel any pending spring animations before creating new ones
        smallSpringAnimation?.cancel()
        // Runs for every non-null model, so the small card springs in even when the large card is
        // shown as well.
        smallSpringAnimation = signalViewBinding.smallInclude.rootView.animateVisibilityChange(true, SpringDirection.TOP)
	}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnDrawListener(drawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnDrawListener(drawListener)
    }

    companion object {
        /** The signal state before the alert is first drawn (nothing shown). */
        const val DEFAULT_STATE = 0

        /**
         * Shared by both cards. Views present in both (status bar spacer, title, report icon,
         * distance, max speed) are used without null checks, which the constructor's checks back
         * up. progressBar, redLightIcon, divider, description and the average speed include may be
         * absent, so they use safe calls.
         */
        fun bindReport(view: View, model: SignalViewModel.SignalModel) {
            // The spacer is GONE in fullscreen, so it takes no space there.
            view.findViewById<StatusBarSpacingView>(R.id.statusBarSpacingView).visibility = if (view.context.isFullscreen) View.GONE else View.VISIBLE

            view.findViewById<TextView>(R.id.title).text = model.title
            view.findViewById<ImageView>(R.id.reportIcon).setImageResource(model.icon)

            // Set distance text
            val distance = model.distance
            // Distances of 25 or more are formatted; anything lower, for example 10, shows the
            // localized right-now string instead.
            if (distance >= 25f) {
                view.findViewById<TextView>(R.id.distance).text = DistanceFormatter.formatDistance(view.context, 124, distance)
            }
            // Right now
            else view.findViewById<TextView>(R.id.distance).text = getLocalizedContext(view.context).getString(R.string.right_now)

            // Only a card with a progress bar gets here. The colour is written to both
            // progressColor and progressPaint and redrawn even when model.progress is null.
            view.findViewById<SimpleProgressBar>(R.id.progressBar)?.apply progressBar@{
                progressColor = ContextCompat.getColor(context, model.progressColorRes)
                progressPaint.color = progressColor
                invalidate()

                model.progress?.let { progressValue ->
                    if (maxProgress == 100f) {
                        animator?.cancel()
                        animator = ValueAnimator.ofFloat(progress, progressValue).apply {
                            addUpdateListener(ProgressBarAnimationListener(this@progressBar))
                            duration = 1000L
                            start()
                        }
                    } else {
                        setProgress(progressValue, 100f)
                    }
                }
            }

            val report = model.originalReport

            view.findViewById<TextView>(R.id.maxSpeedTextView).apply {
                // A speed limit of 0 or less hides the text, but the text is set in both cases.
                val value = report.getSpeedLimit()
                visibility = if(value > 0) View.VISIBLE else View.GONE
                text = value.toString()
            }

            view.findViewById<ImageView>(R.id.redLightIcon)?.apply {
                // The red-light icon shows only for a SpeedCam whose type is red light; every
                // other report hides it.
                visibility = if (report is SpeedCam && report.speedCamType.isRedLight) View.VISIBLE else View.GONE
            }

            view.findViewById<View>(R.id.divider)?.apply {
                visibility = if (model.description != null) View.VISIBLE else View.GONE
            }

            view.findViewById<TextView>(R.id.description)?.apply {
                visibility = if (model.description != null) View.VISIBLE else View.GONE

                // The text is replaced only for non-large models and only when it differs, so an
                // unchanged description keeps its state. isSelected is turned off and then on to
                // apply the selected state again to the new text.
                if (!model.isLarge && text.toString() != model.description) {
                    text = model.description ?: model.description.orEmpty()
                    isSelected = false
                    isSelected = true
                }
            }

            view.findViewById<View>(R.id.avgSpeedCheckTooFastInclude)?.apply {
                // Visible only for an AvgSpeedCheck while ReportState.countStateAlias.value
                // exceeds RoadInfo.hmpCount. Both texts are filled even when the include is
                // hidden, and the max speed uses the same speed limit as maxSpeedTextView.
                visibility = if (report is AvgSpeedCheck && ReportState.countStateAlias.value > RoadInfo.hmpCount) View.VISIBLE else View.GONE

                findViewById<TextView>(R.id.avgSpeedCheckMaxSpeed).text = report.getSpeedLimit().toString()
                findViewById<TextView>(R.id.avgSpeedCheckAvgSpeed).text = context.getString(R.string.x_km_average, ReportState.countStateAlias.value.toString())
            }
        }
    }
}
