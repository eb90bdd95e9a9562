/*
 * Shows a maximum speed number, or a dash for zero or missing values, in a widget that is inflated
 * and checked at construction. The view is itself the result callback. Attaching passes it to the
 * lazily created speed manager's startTracking, invoke updates the text for max-speed results, and
 * detaching stops the manager's data source. Before any result arrives, the text shows
 * RoadInfo.hmpCount.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.config2.RoadInfo
import app.databinding.TitleTextBinding
import rge.tech.usuarios.R
import app.speed.SpeedLimitInfo as SpeedManager

class StaticMaxSpeedWidgetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), (SpeedManager.SpeedLimitResult) -> Unit {

    /**
     * Created on first access, which is the first attach.
     */
    private val speedManager: SpeedManager by lazy {
        SpeedManager()
    }

    private val binding: TitleTextBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_smiley_widget_static_max_speed, this, false)
        addView(view)

        // Fail fast when the inflated layout lacks one of its required children
        val maxSpeedText = ViewBindings.findChildViewById<TextView>(view, R.id.widgetMaxSpeed)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widgetMaxSpeed))
        ViewBindings.findChildViewById<ProgressCircleView>(view, R.id.widgetProgress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widgetProgress))

        // The binding is built from the checked root and text view; the progress view is only
        // checked for presence.
        binding = TitleTextBinding(view as ConstraintLayout, maxSpeedText)
        val hmpCount = RoadInfo.hmpCount
        binding.titleText.text = if (hmpCount == 0) {
            "-"
        } else {
            "$hmpCount"
        }
    }

    override fun invoke(speedManagerResult: SpeedManager.SpeedLimitResult) {
        // Results of other kinds leave the text unchanged. A null value is treated as 0 and shown
        // as a dash.
        if (speedManagerResult.kind == SpeedManager.SpeedKind.MAX_SPEED) {
            val speed = speedManagerResult.value ?: 0
            binding.titleText.text = if (speed == 0) {
                "-"
            } else {
                "$speed"
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        speedManager.startTracking(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        speedManager.dataSource.stop()
    }
}
