/*
 * Scales the smiley text view equally on both axes to each Float value the ValueAnimator produces.
 */
package pairing

import android.animation.ValueAnimator
import app.databinding.PairingReviewBinding

class PulseAnimatorListener(val target: PairingReviewBinding) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(it: ValueAnimator) {
    target.smileyTextView.scaleX = it.animatedValue as Float
    target.smileyTextView.scaleY = it.animatedValue as Float
  }
}
