/*
 * Draws a button with its own rounded background, an optional border, a spinning loading arc and a
 * countdown overlay that grows from left to right. Attributes are read in init and again in
 * setTextAppearance, and updateColors copies them into the paints on attach and on each enable
 * change while attached. startLoadingAnimation runs a repeating ValueAnimator that rotates the
 * arc. startCountdown starts a TimeAnimator whose onTimeUpdate widens the overlay, updates the
 * label and runs the finish action once progress reaches 1. onSizeChanged recomputes the bounds,
 * radius and arc box that onDraw uses.
 */
package nl.talririx.fmcore.views.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.content.res.TypedArray
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.animation.DecelerateInterpolator
import androidx.core.animation.LinearInterpolator
import androidx.core.animation.TimeAnimator
import androidx.core.animation.ValueAnimator
import androidx.core.content.ContextCompat
import app.core.coroutines.dpToPixels
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import rge.tech.usuarios.R
import app.core.coroutines.dpToPx
import app.core.coroutines.launchInScope

open class MultiButton(context: Context, attributeSet: AttributeSet?) : AppCompatButton(context, attributeSet), TimeAnimator.TimeListener {

    var showSeconds: Boolean = false
    /**
     * Captures the label at construction; the loading and countdown paths restore the visible text
     * from this value.
     */
    private var buttonText: String = text.toString()
    private var iconRes: Int? = null

    private var enabledColor = DEFAULT_VALUE
    private var disabledColor = DEFAULT_VALUE
    private var textColor = DEFAULT_VALUE
    private var disabledTextColor = DEFAULT_VALUE
    private var overlayColor = DEFAULT_VALUE
    private var strokeColor = DEFAULT_VALUE

    private val backgroundPaint = Paint()
    private val borderPaint = Paint()
    private val borderWidth: Float = dpToPx(2)
    private val progressPaint = Paint().apply { style = Paint.Style.FILL }
    private val timer = TimeAnimator()
    private var progressWidth = 0F
    var durationMillis: Long = 10000L

    /**
     * Width and height are still 0 at construction, so this rect and radius only become meaningful
     * once onSizeChanged replaces them.
     */
    private var bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    protected var radius = height.toFloat() / 2
    /**
     * A value of 0 means pill shape: onSizeChanged then uses half the height as the radius.
     */
    private var cornerRadiusAttr: Float = DEFAULT_VALUE.toFloat()
    internal var arcStart = 0F
    internal var arcSweep = 0F
    private val arcBounds = RectF()
    internal val interpolator = DecelerateInterpolator()

    private val clipPath = Path()

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    /**
     * Runs 0 to 1 every second, forever; the listener maps this to an arc start of 0 to 360
     * degrees with a fixed 270 degree sweep, so the arc makes one turn per second.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        duration = 1000L
        addUpdateListener { updatedAnimator ->
            // Rotates the loading arc
            val fraction = (updatedAnimator as ValueAnimator).animatedValue as Float
            arcStart = 360F * fraction
            arcSweep = 270F
            invalidate()
        }
    }

    /**
     * Set by startCountdown, cleared by reset, and run by onTimeUpdate when the countdown
     * completes.
     */
    private var onFinishAction: Runnable? = null

    /**
     * Recycles the TypedArray at the end, so callers must not reuse it afterwards.
     */
    private fun readAttributes(typedArray: TypedArray) {
        typedArray.apply {
            showSeconds = getBoolean(R.styleable.MultiButton_showSeconds, false)
            enabledColor = getColor(R.styleable.MultiButton_enabledColor, DEFAULT_VALUE)
            disabledColor = getColor(R.styleable.MultiButton_disabledColor, DEFAULT_VALUE)
            textColor = getColor(R.styleable.MultiButton_textColor, DEFAULT_VALUE)
            disabledTextColor = getColor(R.styleable.MultiButton_disabledTextColor, DEFAULT_VALUE)
            // The default of 0 leaves the radius to onSizeChanged, which uses half the height.
            getDimension(R.styleable.MultiButton_cornerRadius, DEFAULT_VALUE.toFloat()).also { radius ->
                if (cornerRadiusAttr != radius) {
                    cornerRadiusAttr = radius
                    this@MultiButton.radius = radius
                }
            }
            strokeColor = getColor(R.styleable.MultiButton_strokeColor, DEFAULT_VALUE)

            // Without an explicit enabledColor, the primary button palette and white text replace
            // the disabled and text colors read above.
            if (!hasValue(R.styleable.MultiButton_enabledColor)) {
                enabledColor = context.getColor(R.color.primaryButtonColor)
                disabledColor = context.getColor(R.color.primaryButtonDisabledColor)
                textColor = context.getColor(android.R.color.white)
            }

            // Removes default AndroidButton background
            background = null

            overlayColor = getColor(R.styleable.MultiButton_overlayColor, ContextCompat.getColor(context, R.color.fm_black_alpha_25))

            // The attribute is in seconds, so 5 becomes 5000 ms; without it, the 10000 ms default
            // stays.
            if (hasValue(R.styleable.MultiButton_duration)) durationMillis = getInt(R.styleable.MultiButton_duration, DEFAULT_VALUE) * 1000L
            arcPaint.color = getColor(R.styleable.MultiButton_loadingColor, Color.BLACK)
            recycle()
        }
        invalidate()
    }

    init {
        readAttributes(context.obtainStyledAttributes(attributeSet, R.styleable.MultiButton))
    }

    fun setButtonText(text: String) {
        this.buttonText = text
        this.text = text
    }

    fun setTextWithIcon(buttonText: String, @DrawableRes iconRes: Int?) {
        // With a null iconRes nothing happens, not even a text change.
        iconRes?.run {
            // Replace drawable placeholders with their respective drawables
            val drawable = this

            // Strips every '#' so the spans below index into text without markers.
            val cleanText = Pattern.compile("[#]*").matcher(buttonText).replaceAll("")

            val spannable = SpannableString(cleanText)
            // Each #...# match is shifted left by 2 for every pair removed before it, and its end
            // is cut by its own 2 markers. Example "a #x# b": match 2..5, clean text "a x b", span
            // 2..3 covers "x".
            Pattern.compile("#([^#]*)#").matcher(buttonText).let {
                var drawablePositionShift = 0
                while (it.find()) {
                    spannable.setSpan(
                        ImageSpan(context, drawable, ImageSpan.ALIGN_BASELINE),
                        it.start() - drawablePositionShift,
                        it.end() - 2 - drawablePositionShift, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    drawablePositionShift += 2
                }
            }
            text = spannable
            this@MultiButton.buttonText = buttonText
            this@MultiButton.iconRes = iconRes
        }
    }

    fun startLoadingAnimation() {
        // Pins the current width so later layouts keep it after the label is cleared.
        layoutParams.width = width
        // The animator start, text clearing and disabling run on the main dispatcher, while
        // invalidate runs right away.
        launchInScope(Dispatchers.Main) {
            animator.start()
            text = ""
            isEnabled = false
        }
        invalidate()
    }

    fun startCountdown(action: () -> Unit) {
        onFinishAction = Runnable(action)
        // Ticks only reach onTimeUpdate while attached, because the time listener is registered in
        // onAttachedToWindow.
        Handler(Looper.getMainLooper()).post { timer.start() }
    }

    fun stopLoadingAnimation() {
        launchInScope(Dispatchers.Main) {
            animator.cancel()
            // onDraw always draws the arc, so a zero sweep is what hides it.
            arcSweep = 0F
            text = buttonText
            isEnabled = true
        }
    }

    /**
     * Cancels a running countdown without calling its action and clears the overlay. When an icon
     * was set, the text is then rebuilt through setTextWithIcon.
     */
    fun reset() {
        onFinishAction = null
        timer.cancel()
        progressWidth = 0F
        text = buttonText
        setTextWithIcon(buttonText, iconRes)
    }

    private fun updateColors() {
        val isEnabled = isEnabled
        backgroundPaint.apply {
            color = if (isEnabled) enabledColor else disabledColor
        }
        borderPaint.apply {
            // A strokeColor of 0 gives the border the background color.
            color = if (strokeColor != 0) strokeColor else backgroundPaint.color
        }
        progressPaint.apply {
            color = overlayColor
        }
        val textColor = if (!isEnabled) disabledTextColor else this.textColor
        // Disabled text uses disabledTextColor unless it is white. Otherwise, and whenever
        // enabled, the normal text color is used.
        if (!isEnabled && textColor != Color.WHITE) setTextColor(textColor) else setTextColor(this.textColor)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer.setTimeListener(this)
        // onDetachedFromWindow removes all update listeners, so the arc listener is added again
        // here.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { updatedAnimator ->
            // Rotates the loading arc
            arcStart = 360F * ((updatedAnimator as ValueAnimator).animatedValue as Float)
            arcSweep = 270F
            invalidate()
        }
        updateColors()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.cancel()
        animator.apply {
            cancel()
            removeAllUpdateListeners()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val paint = backgroundPaint
        // With a border, the full rect is filled with the border paint and the background is inset
        // by borderWidth on every side.
        if (strokeColor != 0) {
            canvas.drawRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), radius, radius, borderPaint)
            canvas.drawRoundRect(
                borderWidth,
                borderWidth,
                canvas.width.toFloat() - borderWidth,
                canvas.height.toFloat() - borderWidth,
                radius,
                radius,
                paint
            )
        } else {
            canvas.drawRoundRect(bounds, radius, radius, paint)
        }
        // Clipping to the rounded outline keeps the overlay and the arc inside the corners.
        // super.onDraw runs last so the text sits on top.
        clipPath.apply {
            reset()
            addRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), radius, radius, Path.Direction.CW)
        }
        canvas.apply {
            clipPath(clipPath)
            drawRect(0F, 0F, progressWidth, canvas.height.toFloat(), progressPaint)
            drawArc(arcBounds, arcStart, arcSweep, false, arcPaint)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())

        // Example h=48, w=200 with no corner attribute: radius 24, arc stroke 3.2, arc radius 12
        // centered at (100,24), so arcBounds is 88,12,112,36.
        radius = if (cornerRadiusAttr == 0f) {
            h.toFloat() / 2
        } else {
            cornerRadiusAttr
        }

        arcPaint.strokeWidth = (h / 15f)

        val radius = h / 4f
        val cx = (w / 2).toFloat()
        val cy = (h / 2).toFloat()
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
    }

    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        // Elapsed time over duration. Example: duration 10000 and totalTime 2500 give progress
        // 0.25 and 7500 ms left, which truncates to 7 seconds.
        val progress = totalTime * 1.0F / durationMillis * 1.0F
        val durationMillis = durationMillis
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(durationMillis - totalTime)
        text = when {
            // Once the remaining time reaches a full second past zero, secondsLeft turns negative
            // and only the plain label shows.
            secondsLeft >= 0 && showSeconds -> {
                "$buttonText ($secondsLeft)"
            }
            else -> {
                buttonText
            }
        }
        this.progressWidth = (5.dpToPixels + measuredWidth) * progress // Extra width to reach the corners

        invalidate()

        // The timer is cancelled before the action runs. Exceptions from the action are swallowed,
        // and the action stays set until reset.
        if (progress >= 1.0f) {
            timer.cancel()
            onFinishAction?.let {
                try {
                    it.run()
                } catch (ex: Exception) {
                    // Ignore
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Changes made before attach are covered by the updateColors call in onAttachedToWindow.
        if (isAttachedToWindow) {
            updateColors()
        }
    }

    override fun setTextAppearance(resId: Int) {
        // Re-reads the MultiButton attributes from the style resource, so the defaults in
        // readAttributes apply again for attributes the style does not set.
        readAttributes(context.obtainStyledAttributes(resId, R.styleable.MultiButton))
        updateColors()
    }

    companion object {
        /**
         * 0 also serves as the unset marker; a strokeColor of 0 means no border is drawn.
         */
        const val DEFAULT_VALUE = 0
    }
}
