/*
 * List row holder for a vehicle profile that registers itself with VehicleProfileStore as a
 * selection listener. It then renders the profile and reacts when another profile is chosen. bind
 * stores the item and sets the initial selected state, and onVehicleProfileSelected recomputes
 * that state later. On tablets, selection only changes the icon's selected look. On other devices,
 * updateExpandState shows or hides the subtitle by animating its height through
 * ExpandUpdateListener and CollapseUpdateListener, which read this holder's binding.
 */
package app.vehicleprofile

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import androidx.viewbinding.ViewBinding
import app.core.coroutines.ViewUtils
import app.core.coroutines.applyHashtagSpans
import app.core.coroutines.dpToPixels
import app.core.coroutines.getVehicleTypeName
import app.databinding.OptionalTextBinding
import ui.list.ListItem
import app.main.ui.SwitchingClickListener
import app.progress.ContextUtils
import app.vehicle.VehicleProfileStore
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.models.listitems.vehicleprofile.VehicleProfileListItem
import ui.holder.ViewBindingHolder
import vehicle.events.VehicleProfileListener

class VehicleProfileViewHolder(binding: ViewBinding) : ViewBindingHolder<ViewBinding, ListItem>(binding), VehicleProfileListener {

    /**
     * Set in bind. onVehicleProfileSelected reads it, so a callback that arrives before the first
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: VehicleProfileListItem

    /**
     * Keeps the latest expand animation so that a later collapse can cancel it before starting its
     * own.
     */
    private var expandAnimator: ValueAnimator? = null

    /**
     * Casts on every access, so the binding passed to the constructor must be an
     * OptionalTextBinding.
     */
    val optionalTextBinding: OptionalTextBinding
        get() = binding as OptionalTextBinding

    companion object {
        /**
         * Computed once when the class loads and exposed as a static field. It is the subtitle's
         * full height in pixels when expanded.
         */
        @JvmField
        val EXPANDED_HEIGHT = dpToPixels(62)
    }

    override fun bind(listItem: ListItem) {
        // Any other ListItem type throws ClassCastException here.
        listItem as VehicleProfileListItem
        val changeListeners = VehicleProfileStore.getInstance(requireContext).changeListeners
        // The contains check stops a recycled holder from registering itself twice when it is
        // rebound.
        if (!changeListeners.contains(this)) changeListeners.add(this)

        item = listItem

        optionalTextBinding.titleText.text = listItem.profileIcon
        optionalTextBinding.extraText?.text = listItem.vehicleProfile.getVehicleTypeName(itemView.context)

        itemView.isSelected = listItem.checked
        itemView.setOnClickListener(SwitchingClickListener(1, itemView, item))

        if (ContextUtils.isTablet(requireContext)) {
            ViewUtils.setViewSelected(optionalTextBinding.iconImage, itemView.isSelected, true)
            return
        }

        // Not animated, so a recycled row shows its state straight away instead of replaying the
        // animation.
        updateExpandState(listItem, false)
    }

    override fun onVehicleProfileSelected(vehicleProfile: BaseVehicleProfile) {
        // Every row whose profile has the same vehicle type as the selected one counts as
        // selected.
        itemView.isSelected = item.vehicleProfile.vehicleType == vehicleProfile.vehicleType

        if (ContextUtils.isTablet(requireContext)) {
            ViewUtils.setViewSelected(optionalTextBinding.iconImage, itemView.isSelected, true)
            return
        }

        // Animated because this reacts to a live selection change rather than a rebind.
        updateExpandState(item, true)
    }

    fun updateExpandState(listItem: VehicleProfileListItem, animate: Boolean) {
        // Expands when the row is expandable and selected. Otherwise it collapses only if the
        // subtitle still has a positive height. A height of 0 or missing params leaves everything
        // unchanged.
        if (listItem.expandable && itemView.isSelected) {
            optionalTextBinding.subtitleText?.text = listItem.expandableText?.applyHashtagSpans(listOf(StyleSpan(Typeface.BOLD)))
            optionalTextBinding.subtitleText?.visibility = View.VISIBLE

            if (animate) {
                // Runs from 0 to EXPANDED_HEIGHT pixels over 200 ms, and each frame writes the
                // current value as the subtitle height.
                val anim = ValueAnimator.ofInt(0, EXPANDED_HEIGHT)
                anim.addUpdateListener(ExpandUpdateListener(this))
                expandAnimator = anim
                anim.duration = 200
                anim.start()
            } else {
                val layoutParams = optionalTextBinding.subtitleText?.layoutParams
                layoutParams?.height = EXPANDED_HEIGHT
            }
        } else if (listItem.expandable && (optionalTextBinding.subtitleText?.layoutParams?.height ?: 0) > 0) {
            // Stops a running expansion so that it cannot keep writing heights while the collapse
            // runs.
            expandAnimator?.cancel()
            if (animate) {
                // Starts from the current height. For example, a subtitle caught at 30 px
                // mid-expand animates 30 to 0 instead of jumping to full height first.
                val anim = ValueAnimator.ofInt(optionalTextBinding.subtitleText?.layoutParams?.height ?: EXPANDED_HEIGHT, 0)
                anim.addUpdateListener(CollapseUpdateListener(this))
                anim.duration = 200
                anim.start()
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Hides the subtitle only after the height reaches 0, so the shrink stays
                    // visible.
                    override fun onAnimationEnd(animation: Animator) {
                        optionalTextBinding.subtitleText?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            } else {
                // The instant collapse zeroes the height and hides the subtitle in one step.
                val layoutParams = optionalTextBinding.subtitleText?.layoutParams
                layoutParams?.height = 0
                optionalTextBinding.subtitleText?.visibility = View.GONE
            }
        }
    }
}
