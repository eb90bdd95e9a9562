/*
 * Animation callback that writes each animated integer value as the pixel height of the holder's
 * subtitle view, driving its expansion.
 */
package app.vehicleprofile

import android.animation.ValueAnimator

class ExpandUpdateListener(
    val holder: VehicleProfileViewHolder,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast to Int relies on the animator coming from ValueAnimator.ofInt. Reassigning the
        // same params object makes the view apply the new height.
        val layoutParams = holder.optionalTextBinding.subtitleText?.layoutParams
        layoutParams?.height = valueAnimator.animatedValue as Int
        holder.optionalTextBinding.subtitleText?.layoutParams = layoutParams
    }
}
