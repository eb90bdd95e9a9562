/*
 * Shows a speed limit from a SpeedLimitResult and switches to the warning colour when the current
 * speed is above the limit. updateSpeed first sets the number, or a dash with the view hidden,
 * then compares the speeds. setBackground ignores null, so a null background never clears the one
 * already set.
 */
package nl.talririx.views

import app.analytics.getConfigurationManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R
import app.speed.SpeedLimitInfo
import app.core.coroutines.ViewUtils

@StabilityInferred(parameters = 0)
class MaxSpeedTextView(context: Context, set: AttributeSet?): NightmodeTextView(context, set) {

  @SuppressLint("SetTextI18n")
  fun updateSpeed(result: SpeedLimitInfo.SpeedLimitResult) {
    result.value?.let { speed ->
      text = speed.toString()
      visibility = VISIBLE
    } ?: kotlin.run {
      text = "-"
      ViewUtils.setVisible(this, false, false)
    }
    val current = result.speedLimitInfo.currentSpeed
        .takeIf { ReportCache.isActive }
    val limit = result.speedLimitInfo.maxSpeed
    val isOverMax = if (current != null && limit != null) {
      // Only the CURRENT_SPEED kind can warn: a current speed of 60 against a limit of 50 gives
      // true, and 50 against 50 gives false.
      if (result.kind == SpeedLimitInfo.SpeedKind.CURRENT_SPEED && current > limit) {
        getConfigurationManager()
        true
      } else {
        false
      }
    } else null

    if(isOverMax == true){
      setOverrideTextColor(ContextCompat.getColor(context, R.color.warning_color))
    } else {
      // Null is passed whenever isOverMax is false or null, which includes a missing speed or
      // limit.
      setOverrideTextColor(null)
    }
  }

  override fun setBackground(background: Drawable?) {
    if (background == null) {
      return
    }
    super.setBackground(background)
  }
}
