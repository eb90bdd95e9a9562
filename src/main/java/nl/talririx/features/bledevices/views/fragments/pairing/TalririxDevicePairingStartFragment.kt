/*
 * Shows the first pairing screen, with an animated device image, a display preview and a pair
 * button. setBinding inflates the layout and checks the required child views in a fixed order,
 * throwing with the name of the first one missing. onViewCreated casts that binding back, starts
 * the image animation, connects the close and pair listeners and sets the image in the included
 * display layout.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.IncludedLayoutBinding
import databinding.PairingStartBinding
import pairing.PairingStartClickListener
import pairing.PairingStartCloseClickListener
import pairing.StartHiltBase
import rge.tech.usuarios.R
import app.constants2.ProViewModel

class TalririxDevicePairingStartFragment :
    StartHiltBase<ViewBinding>() {

    /**
     * ownerProducer returns this fragment, so ProViewModel is scoped to it and cleared with it
     * rather than shared through the activity.
     */
    val viewModel by viewModels<ProViewModel>(ownerProducer = { this })

    // Inflates the layout and binds every required child view; the first missing one is reported by its id
    override fun setBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        // Inflated with no parent and not attached; the parent parameter is not used.
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_start, null, false)
        // missingId always holds the id of the view currently being looked up, so the exception
        // after the chain names the first one missing.
        var missingId = R.id.closeButton
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton) != null) {
            missingId = R.id.closeClickArea
            val closeClickArea = ViewBindings.findChildViewById<View>(view, R.id.closeClickArea)
            if (closeClickArea != null) {
                missingId = R.id.descriptionText
                if (ViewBindings.findChildViewById<TextView>(view, R.id.descriptionText) != null) {
                    missingId = R.id.fmOneImageView
                    val fmOneImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.fmOneImageView)
                    if (fmOneImageView != null) {
                        missingId = R.id.fmTwoDisplayInclude
                        val fmTwoDisplayInclude = ViewBindings.findChildViewById<View>(view, R.id.fmTwoDisplayInclude)
                        if (fmTwoDisplayInclude != null) {
                            val fmTwoDisplayBinding = IncludedLayoutBinding.bind(fmTwoDisplayInclude)
                            missingId = R.id.guideline
                            // The two guidelines, closeButton, descriptionText and titleText are
                            // only checked for presence and are not passed to the binding.
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                                missingId = R.id.guidelinefm2
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelinefm2) != null) {
                                    missingId = R.id.imageConstrained
                                    val imageConstrained = ViewBindings.findChildViewById<View>(view, R.id.imageConstrained)
                                    if (imageConstrained != null) {
                                        missingId = R.id.pairButton
                                        val pairButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.pairButton)
                                        if (pairButton != null) {
                                            missingId = R.id.titleText
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.titleText) != null) {
                                                // Only six views reach the binding, which is all
                                                // that onViewCreated reads.
                                                return PairingStartBinding(
                                                    view as ConstraintLayout,
                                                    closeClickArea,
                                                    fmOneImageView,
                                                    fmTwoDisplayBinding,
                                                    imageConstrained,
                                                    pairButton
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name for the message, so the error names the missing view
        // rather than a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early when no binding is held; a binding of another type would throw on this
        // cast.
        val binding = binding as PairingStartBinding? ?: return

        (binding.fmOneImageView.drawable as? AnimationDrawable)?.start()
        // Both listeners get this fragment as an argument.
        binding.closeClickArea.setOnClickListener(PairingStartCloseClickListener(this))
        binding.pairButton.setOnClickListener(PairingStartClickListener(this))
        // The included display always shows the same image on this screen, whatever the device
        // type.
        binding.fmTwoDisplayInclude.displayImageView.setImageResource(R.drawable.fm_two_display_speed_50)
    }
}
