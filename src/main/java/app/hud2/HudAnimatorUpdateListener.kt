/*
 * Feeds each frame's animated Float from a ValueAnimator into the HUD background progress view,
 * together with the view model's maxPercent.
 */
package app.hud2

import android.animation.ValueAnimator
import app.databinding.HudBinding
import nl.talririx.features.hud.views.activities.HUDActivity

class HudAnimatorUpdateListener(
  val binding: HudBinding,
  val activity: HUDActivity
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    binding.backgroundProgress.setProgress((animation.getAnimatedValue() as Float), activity.viewModel.maxPercent)
  }
}
