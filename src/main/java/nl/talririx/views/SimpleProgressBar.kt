/*
 * Draws a flat or rounded progress bar in three layers: background, secondary and progress, each
 * with its own Paint set once from styled attributes. setProgress stores the value, capped at max,
 * and invalidates. onDraw scales progress by maxProgress across the width, or up from the bottom
 * across the height when reversed. A non-null cornerRadius switches drawing to rounded rectangles
 * clipped to clipPath, which updateClipPath rebuilds on size changes. While attached, NightmodeBus
 * emissions trigger a redraw.
 */
package nl.talririx.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import rge.tech.usuarios.R
import app.di2.StyleableIds

class SimpleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val subscriptions = SubscriptionManager()
    private val backgroundPaint = Paint()
    /**
     * Public, and onDraw reads this paint's color, so changing progressColor after construction
     * does not change the drawn color.
     */
    val progressPaint = Paint()
    private val secondaryPaint = Paint()

    private var backgroundColor = ContextCompat.getColor(getContext(), R.color.default_day_bg_color_progress_bar)
    private var nightBackgroundColor: Int = ContextCompat.getColor(getContext(), R.color.nightmodeWhite)
    var progressColor = ContextCompat.getColor(getContext(), R.color.fm_green)
    private var secondaryColor = ContextCompat.getColor(getContext(), R.color.primaryColorFix)
    /**
     * Null draws square rectangles. If this is set once the view already has a size, call
     * updateClipPath so that clipPath matches the bounds.
     */
    var cornerRadius: Float? = null
    var progress = 0.0f
        private set
    var maxProgress = 0.0f
    var animator: ValueAnimator? = null
    private val clipPath = Path()
    private var reversed = false

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.simpleProgressBarAttrs, 0, 0).apply {
            try {
                backgroundColor = getColor(0, backgroundColor)
                nightBackgroundColor = getColor(1, nightBackgroundColor)
                progressColor = getColor(3, progressColor)
                secondaryColor = getColor(2, secondaryColor)
                reversed = getBoolean(4, false)

                initPaints()
            } finally {
                recycle()
            }
        }
    }

    private fun initPaints() {
        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
        progressPaint.apply {
            color = progressColor
            style = Paint.Style.FILL
        }
        secondaryPaint.apply {
            color = secondaryColor
            style = Paint.Style.FILL
        }

        // Gives the layout editor preview a half-filled bar.
        if (isInEditMode) {
            setProgress(50.0f, 100.0f)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe { invalidate() })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        cornerRadius?.let { radius ->
            canvas.clipPath(clipPath)
            canvas.drawRoundRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), radius, radius, backgroundPaint)
            if (reversed) {
                // When reversed, the secondary layer covers the whole bar behind the progress;
                // otherwise it is drawn with zero width.
                canvas.drawRoundRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), radius, radius, secondaryPaint)
            } else {
                canvas.drawRoundRect(0f, 0f, 0.0f / maxProgress * this.width, this.height.toFloat(), radius, radius, secondaryPaint)
            }
            if (reversed) {
                // Reversed fills from the bottom: height 200 with progress 30 of 100 gives a top
                // edge at 200 - 60 = 140.
                canvas.drawRoundRect(0f, this.height - (progress / maxProgress * this.height), this.width.toFloat(), this.height.toFloat(), radius, radius, progressPaint)
            } else {
                // Width 300 with progress 30 of 100 gives a right edge at 90.
                canvas.drawRoundRect(0f, 0f, progress / maxProgress * this.width, this.height.toFloat(), radius, radius, progressPaint)
            }
        } ?: run {
            canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), backgroundPaint)
            if (reversed) {
                canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), secondaryPaint)
            } else {
                canvas.drawRect(0f, 0f, 0.0f / maxProgress * this.width, this.height.toFloat(), secondaryPaint)
            }

            if (reversed) {
                // Same edges as the rounded branch, with square corners.
                canvas.drawRect(0f, this.height - (progress / maxProgress * this.height), this.width.toFloat(), this.height.toFloat(), progressPaint)
            } else {
                canvas.drawRect(0f, 0f, progress / maxProgress * this.width, this.height.toFloat(), progressPaint)
            }
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateClipPath()
    }

    fun updateClipPath() {
        // Does nothing while cornerRadius is null, so clipPath keeps whatever it held before.
        cornerRadius?.let { radius ->
            clipPath.reset()
            val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
            clipPath.close()
        }
    }

    fun setProgress(progress: Float, max: Float) {
        // Only the upper bound is enforced: (150, 100) stores 100, while a negative progress is
        // kept as given.
        this.progress = if (progress < max) {
            progress
        } else {
            max
        }
        this.maxProgress = max
        invalidate()
    }
}
