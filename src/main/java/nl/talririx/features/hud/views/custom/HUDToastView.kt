/*
 * Animated HUD toast whose title, text colour and day/night background colours come from XML
 * attributes at construction and from a ReportEntry in show(). updateContent() pushes these into
 * the bound views, using ReportCache.isReported to pick the colours. show() and hide() slide and
 * fade the view over 300 ms, ending in ToastTimerStartRunnable or ToastHideRunnable. One
 * ToastCountDownTimer is kept in hideTimer, and touches also reach a gesture detector with a
 * ToastViewHolder listener.
 */
package nl.talririx.features.hud.views.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import app.config2.ReportCache
import app.databinding.RoundedViewsBinding
import app.hud.views.HUDToastTouchListener
import app.hud.views.ToastClickListener
import app.hud.views.ToastCountDownTimer
import app.hud.views.ToastHideRunnable
import app.hud.views.ToastTimerStartRunnable
import app.reportentry.ReportEntry
import app.hud.views.ToastViewHolder
import app.hud2.ClearVisibleReportsAction
import rge.tech.usuarios.R
import app.resources.StyleableAttrs
import app.core.coroutines.dpToPx

class HUDToastView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var listener: ClearVisibleReportsAction? = null

    var title: String? = "Snackbar title";
    var duration: Int = 2500;

    @ColorInt
    var textColor: Int;

    @ColorInt
    var secondaryTextColor: Int;
    private val binding: RoundedViewsBinding;

    @ColorInt
    var gradientStartColor: Int? = null

    @ColorInt
    var gradientEndColor: Int? = null

    /**
     * Assigning a new timer calls cancel() on the previous one first, so a show() during an
     * earlier countdown does not leave the old timer running alongside.
     */
    var hideTimer: ToastCountDownTimer? = null
        set(value) {
            field?.cancel()
            field = value
        }

    lateinit var detector: GestureDetectorCompat

    init {

        textColor = ContextCompat.getColor(context, R.color.nightmodeTextBlack)
        secondaryTextColor = ContextCompat.getColor(context, android.R.color.white)

        val layoutInflater = LayoutInflater.from(context)

        binding = RoundedViewsBinding.inflate(layoutInflater, this, true)

        setBackgroundColor(Color.TRANSPARENT)

        // Load attributes
        attrs?.let {
            // The indices are positions in StyleableAttrs.hudToastView. The title has no default,
            // so a missing title attribute leaves it null. Both gradient colours default to
            // fm_gray_900 here; without attrs they stay null and updateContent() leaves the
            // background alone.
            val typedArray = context.theme.obtainStyledAttributes(it, StyleableAttrs.hudToastView, 0, 0)
            try {
                title = typedArray.getString(5)
                duration = typedArray.getInt(4, 2500)

                textColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.nightmodeTextBlack))
                secondaryTextColor = typedArray.getColor(3, ContextCompat.getColor(context, android.R.color.white))

                gradientStartColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.fm_gray_900))
                gradientEndColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.fm_gray_900))
            } finally {
                typedArray.recycle()
            }
        }

        // Only outside the layout editor does the toast start transparent and GONE, so previews
        // show it while at runtime show() fades it in from alpha 0.
        if (!this.isInEditMode) {
            this.alpha = 0f
            this.visibility = GONE
        }

        updateContent()

        val toastDuration = duration;
        this.hideTimer = ToastCountDownTimer(this, toastDuration.toLong());

        binding.root.setOnClickListener(ToastClickListener())
        binding.root.setOnTouchListener(HUDToastTouchListener(this))
        detector = GestureDetectorCompat(this.context, ToastViewHolder(this))

        // Draw
        invalidate()
    }

    fun hide() {
        // ToastHideRunnable runs only if this fade-and-slide-down ends normally, not when show()
        // cancels it.
        animate()
            .setDuration(300)
            .alpha(0f)
            .translationY(HIDE_TRANSLATION_DP)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(ToastHideRunnable(this))
            .start()
    }

    companion object {
        val HIDE_TRANSLATION_DP = 90.dpToPx();
    }

    fun updateContent() {

        binding.textView.also { textView ->
            textView.text = title;
            // Reported state uses secondaryTextColor (white unless overridden), otherwise
            // textColor (nightmodeTextBlack unless overridden).
            textView.setOverrideTextColor(if (ReportCache.isReported) secondaryTextColor else textColor)
        }
        val startColor = gradientStartColor;
        val endColor = gradientEndColor;

        // Both colours must be set: the start colour becomes the day background and the end colour
        // the night background, then applyTheme picks one by ReportCache.isReported.
        if (startColor != null && endColor != null)
            binding.viewOne.also { background ->
                background.dayBackgroundColor = startColor;
                background.nightBackgroundColor = endColor
            }.also { background ->
                background.applyTheme(ReportCache.isReported)
            }

        // Draw
        invalidate()

    }

    /**
     * Shows [entry]: its text and colours (0 keeps the current ones), sliding up and fading in;
     * the toast hides itself after the entry's duration.
     */
    fun show(entry: ReportEntry) {
        title = context.getString(entry.text)
        if (entry.dayColor != 0) gradientStartColor = ContextCompat.getColor(context, entry.dayColor)
        if (entry.nightColor != 0) gradientEndColor = ContextCompat.getColor(context, entry.nightColor)
        duration = entry.duration.toInt()
        updateContent()
        hideTimer = ToastCountDownTimer(this, entry.duration)
        // Cancelling stops a running show or hide animation and skips its end action, so a pending
        // ToastHideRunnable cannot hide the toast that is being shown.
        animate().cancel()
        // The toast starts below its resting place so the animation slides it up to 0. Alpha is
        // not reset, so it fades in from its current value.
        translationY = HIDE_TRANSLATION_DP
        visibility = VISIBLE
        animate()
            .setDuration(300)
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(ToastTimerStartRunnable(this))
            .start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector first; its result is ignored and normal View handling
        // decides the return value.
        detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

}
