/*
 * Inflates a hint layout whose text view shows the tap prompt with the focus-mode name formatted
 * into it. Becoming VISIBLE posts a HintHideRunnable for this view on the main thread ten seconds
 * later, and any other visibility drops whatever this view's handler still has pending.
 */
package nl.talririx.features.hud.views.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.hud.views.HintHideRunnable
import rge.tech.usuarios.R

class HUDHintView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val hideHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        inflate(context, R.layout.view_hud_hint, this)
        findViewById<TextView>(R.id.hintTextView).text = context.getString(R.string.tap_here_for_focus_mode, context.getString(R.string.focus_mode))
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE)
            // Each VISIBLE call posts another runnable without removing earlier ones.
            hideHandler.postDelayed(HintHideRunnable(this), 10000L)
        else
            hideHandler.removeCallbacksAndMessages(null)
    }
}
