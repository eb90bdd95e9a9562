/*
 * Animation callback that writes each animated integer value as the pixel height of the holder's
 * subtitle view, driving its collapse.
 */
package app.vehicleprofile

import android.animation.ValueAnimator

class CollapseUpdateListener(
    val holder: VehicleProfileViewHolder,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast to Int holds because the holder creates these animators with
        // ValueAnimator.ofInt. Reassigning layoutParams makes the view pick up the new height.
        val layoutParams = holder.optionalTextBinding.subtitleText!!.layoutParams
        layoutParams?.height = valueAnimator.animatedValue as Int
        holder.optionalTextBinding.subtitleText!!.layoutParams = layoutParams
    }
}
