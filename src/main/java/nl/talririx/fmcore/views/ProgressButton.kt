package nl.talririx.fmcore.views

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.resources.StyleableAttrs
import app.core.coroutines.dpToPx
import java.util.concurrent.TimeUnit

/**
 * A button that fills up with a progress color over time, driven by a [TimeAnimator].
 *
 * Optionally the text of the button shows the seconds that are left.
 * Once the progress reaches 1.0f, the animator is cancelled.
 */
class ProgressButton : AppCompatButton, TimeAnimator.TimeListener {

    /** The total duration in milliseconds to count down. */
    private val durationInMillis: Long

    /** Whether we should show the text with updating seconds. */
    private val shouldShowTimeInfo: Boolean

    /** The width of the progress. */
    private var progressWidth: Float = 0.0f

    /** A paint for the background. */
    private val backgroundPaint = Paint()

    /** A paint for the progress bar. */
    private val progressPaint = Paint()

    /** A path to clip the components within. */
    private val clipPath = Path()

    /** A time animator to update the button. */
    private var timeAnimator: TimeAnimator? = null

    /** The base text without progress indicator. */
    private val baseText: String

    /** Constructs a new [ProgressButton]. */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Missing attributes default to transparent colors, a zero duration and a visible
        // countdown.
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ProgressButton)
        val animationMode = attributes.getInt(3, 0)
        val backgroundColor = attributes.getColor(0, Color.TRANSPARENT)
        val progressColor = attributes.getColor(2, Color.TRANSPARENT)
        // With a zero duration, the progress division gives NaN at time 0 and infinity afterwards,
        // so the animator is cancelled on the first frame with elapsed time.
        durationInMillis = attributes.getInt(1, 0).toLong()
        shouldShowTimeInfo = attributes.getBoolean(4, true)
        attributes.recycle()

        // Set the colors of the paints.
        with(backgroundPaint) {
            color = backgroundColor
            style = Paint.Style.FILL
        }
        with(progressPaint) {
            color = progressColor
            style = Paint.Style.FILL
        }

        // Set a software layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Remove the background drawable.
        background = null

        // Disable all caps.
        isAllCaps = false

        // Create a new timer animator.
        if (!isInEditMode) {
            // No animator exists in the layout editor, so no countdown runs there.
            timeAnimator = TimeAnimator()
            timeAnimator?.setTimeListener(this)
        }

        // The animation mode is converted but not used further.
        animationMode.dpToPx()

        // The text is captured once, so the seconds suffix always goes on the XML text and never
        // piles up.
        baseText = text.toString()
    }

    /** When this is attached to a window. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the time callbacks once the view is attached.
        timeAnimator?.start()
    }

    /** When this is detached from a window. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the time callbacks once the view is detached.
        timeAnimator?.cancel()
    }

    /** Dispatches the drawing of the progress. */
    override fun onDraw(canvas: Canvas) {
        // Reset and add a clipping path with all round edges.
        clipPath.reset()
        // A corner radius of half the height gives fully rounded, pill-shaped ends.
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            (height / 2).toFloat(),
            (height / 2).toFloat(),
            Path.Direction.CW
        )
        // The clip keeps both rectangles inside the pill, even when the progress width runs past
        // the view width.
        canvas.clipPath(clipPath)

        // Draw the background from the cut-off to the end of the view.
        canvas.drawRect(
            0f + progressWidth,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            backgroundPaint
        )

        // Draw the progress from the start till the cut-off.
        canvas.drawRect(
            0f,
            0f,
            progressWidth,
            canvas.height.toFloat(),
            progressPaint
        )

        // After which we can dispatch the drawing.
        super.onDraw(canvas)
    }

    /** Receives any time update that drives the progress indicator. */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Get the total progress as the elapsed time between 0 and the duration.
        val progress = (totalTime - 0f) / durationInMillis

        // Get the seconds left.
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(durationInMillis - totalTime)

        // Set the text, with the seconds left if needed.
        setText(if (secondsLeft >= 0 && shouldShowTimeInfo) "$baseText ($secondsLeft)" else baseText)

        // Update the progress width.
        progressWidth = (measuredWidth + (5.dpToPx())) * progress

        // Invalidate the current view.
        invalidate()

        // Check whether the progress is finished, if so, cancel the timer.
        if (progress >= 1.0f) {
            // The last frame can push progress past 1.0; after the cancel, no further updates
            // arrive.
            timeAnimator?.cancel()
        }
    }
}
