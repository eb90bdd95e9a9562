package torvivia

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import app.databinding.TabPagerBinding
import app.databinding.TalveRaMainBinding
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.features.talvera.main.TalveRaMainFragment

class BackgroundColorAnimatorListener(
    contentBinding: TalveRaMainBinding,
    colorAnimator: ValueAnimator,
    activity: TalveRaMainActivity
) : ValueAnimator.AnimatorUpdateListener {

  private val contentBinding: TalveRaMainBinding
  private val colorAnimator: ValueAnimator
  private val activity: TalveRaMainActivity

  init {
    this.contentBinding = contentBinding
    this.colorAnimator = colorAnimator
    this.activity = activity
  }

  /**
   * Every target gets the same color from colorAnimator in a frame: content view, status bar and
   * tab bar.
   */
  override fun onAnimationUpdate(animation: ValueAnimator) {
    contentBinding.contentView.setBackgroundColor(colorAnimator.animatedValue as Int)
    activity.window.setStatusBarColor(colorAnimator.animatedValue as Int)
    val logHostFragment: Fragment = activity.navHostFragment
    // The host's child fragments are read only after the host is added. Only the first child is
    // tinted, and only if it is a TalveRaMainFragment.
    if (logHostFragment.isAdded()) {
      val mainFragment =
        logHostFragment.childFragmentManager.fragments.firstOrNull() as? TalveRaMainFragment
      if (mainFragment != null) {
        val newColor = colorAnimator.animatedValue as Int
        // Tints the tab bar of the main fragment while its view is attached
        if (mainFragment.isAdded) {
          (mainFragment.binding as TabPagerBinding?)?.tabLayout?.setBackgroundColor(newColor)
        }
      }
    }
  }
}
