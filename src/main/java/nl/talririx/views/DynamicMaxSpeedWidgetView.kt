/*
 * Shows the current speed inside a progress ring, colored by how it compares to the maximum speed,
 * with the maximum shown underneath. The view is itself the callback passed to the speed source on
 * attach, so every result arrives through invoke. invoke stores the current or maximum speed and
 * posts a redraw. The initial values come from the cached speed and RoadInfo.hmpCount, and
 * tracking stops on detach.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.config2.LocationCache
import app.config2.RoadInfo
import app.databinding.ProgressDetailBinding
import app.speed.SpeedLimitInfo as SpeedManager
import rge.tech.usuarios.R

class DynamicMaxSpeedWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), (SpeedManager.SpeedLimitResult) -> Unit {
  /**
   * Lazy, so the speed source is created only when attach or detach first needs it.
   */
  private val speedManager = lazy { SpeedManager() }

  private val binding: ProgressDetailBinding

  private var currentSpeed: Int = 0

  /**
   * A maxSpeed of 0 is treated as no known limit: the ring turns grey and empty, and the maximum
   * text is hidden.
   */
  private var maxSpeed: Int = 0

  init {
    val view = LayoutInflater.from(context).inflate(rge.tech.usuarios.R.layout.view_smiley_widget_dynamic_max_speed, this, false)
    addView(view)

    val currentSpeedView = ViewBindings.findChildViewById<TextView>(view, R.id.widgetCurrentSpeed)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widgetCurrentSpeed))
    val maxSpeedView = ViewBindings.findChildViewById<TextView>(view, R.id.widgetMaxSpeed)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widgetMaxSpeed))
    val progressView = ViewBindings.findChildViewById<ProgressCircleView>(view, R.id.widgetProgress)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widgetProgress))
    binding = ProgressDetailBinding(view as ConstraintLayout, currentSpeedView, maxSpeedView, progressView)

    currentSpeed = LocationCache.getSpeedKmh()?.toInt() ?: 0
    // Posting defers the redraw to the UI thread's queue, after construction has finished.
    post { updateSpeedDisplay() }

    maxSpeed = RoadInfo.hmpCount
    post { updateSpeedDisplay() }
  }

  /**
   * Branches are checked in order. With a limit of 50, a speed of 51 gives the warning color and a
   * full ring; 45 to 50 give a green full ring; 30 gives a grey ring at 30 / 45 * 100 = 66.
   */
  private fun updateSpeedDisplay() {
    if (maxSpeed != 0 && maxSpeed < currentSpeed) {
      binding.progressCircle.color = ContextCompat.getColor(binding.progressCircle.context, rge.tech.usuarios.R.color.warning_color)
      binding.progressCircle.postInvalidate()
      binding.progressCircle.progress = 100
      binding.progressCircle.postInvalidate()
      binding.titleText.setTextColor(Color.WHITE)
    }
    else if (maxSpeed == 0) {
      binding.progressCircle.color = ContextCompat.getColor(binding.progressCircle.context, rge.tech.usuarios.R.color.speed_view_grey)
      binding.progressCircle.postInvalidate()
      binding.progressCircle.progress = 0
      binding.progressCircle.postInvalidate()
      binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorBlack))
    }
    else if (currentSpeed >= maxSpeed - 5) {
      binding.progressCircle.color = ContextCompat.getColor(binding.progressCircle.context, rge.tech.usuarios.R.color.speed_view_green)
      binding.progressCircle.postInvalidate()
      binding.progressCircle.progress = 100
      binding.progressCircle.postInvalidate()
      binding.titleText.setTextColor(Color.WHITE)
    }
    else {
      binding.progressCircle.color = ContextCompat.getColor(binding.progressCircle.context, rge.tech.usuarios.R.color.speed_view_grey)
      binding.progressCircle.postInvalidate()
      binding.progressCircle.progress = ((currentSpeed.toFloat() / (maxSpeed.toFloat() - 5f)) * 100f).toInt()
      binding.progressCircle.postInvalidate()
      binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorBlack))
    }

    binding.titleText.text = currentSpeed.toString()

    binding.subtitleText.visibility = if (maxSpeed == 0) View.GONE else View.VISIBLE
    binding.subtitleText.text = maxSpeed.toString()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    speedManager.value.startTracking(this)
  }
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    speedManager.value.dataSource.stop()
  }

  /**
   * Each result updates only the speed of its own kind, and a null value becomes 0, which for the
   * maximum means no known limit. The redraw is posted so it runs on the UI thread, whichever
   * thread delivers the result.
   */
  override fun invoke(speedManagerResult: SpeedManager.SpeedLimitResult) {
    val speed = speedManagerResult.value
    when (speedManagerResult.kind) {
      SpeedManager.SpeedKind.CURRENT_SPEED -> {
        currentSpeed = speed ?: 0
        post { updateSpeedDisplay() }
      }
      SpeedManager.SpeedKind.MAX_SPEED -> {
        maxSpeed = speed ?: 0
        post { updateSpeedDisplay() }
      }
    }
  }
}
