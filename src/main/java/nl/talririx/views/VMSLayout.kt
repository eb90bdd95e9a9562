/*
 * A horizontal LinearLayout with a black background that starts hidden. It owns a
 * SubscriptionManager that is cleared whenever the view leaves its window.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.eventbus.SubscriptionManager
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class VMSLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {


    private val disposables = SubscriptionManager()

    init {
            orientation = HORIZONTAL
            // GONE takes no layout space until some caller makes the view visible.
            visibility = GONE
            setBackgroundColor(ContextCompat.getColor(context, R.color.fm_black))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {

        // Any subscriptions held by this view are dropped before it leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

}
