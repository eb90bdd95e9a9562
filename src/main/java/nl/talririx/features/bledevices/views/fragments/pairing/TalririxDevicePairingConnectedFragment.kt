/*
 * Shows the screen that follows a successful pairing. It builds the binding by hand and picks the
 * FM_ONE or FM_TWO image from the navigation argument deviceType. It also starts the image
 * animation and wires the close and confetti clicks. Two seconds after the view is created it
 * moves on to the warnings screen, carrying the same deviceType. The confetti animator is started
 * in onResume and stopped in onPause, with started recording whether a stop is due.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.confetti.ConfettiAnimator
import app.databinding.ContentBinding
import app.databinding.IncludedLayoutBinding
import app.core.coroutines.ViewUtils.setDebouncedClick
import app.core.coroutines.visible as setVisible
import app.core.coroutines.navigateSafely

import kotlinx.coroutines.launch

import nl.talririx.managers.ble.BleDeviceType

import pairing.ConnectedCloseClickListener
import pairing.ConnectedFragmentArgs
import pairing.ConnectedFragmentHiltBase
import pairing.ConnectedFragmentInitializer
import pairing.ConnectedToWarningsAction
import pairing.DevicePairingViewModel
import pairing.DisableReportCalloutCollector

import rge.tech.usuarios.R

class TalririxDevicePairingConnectedFragment : ConnectedFragmentHiltBase<ViewBinding>() {

    private val args by navArgs<ConnectedFragmentArgs>()
    private val viewModel by viewModels<DevicePairingViewModel>()
    /**
     * Stays null unless assigned outside these methods; while it is null, onResume and onPause do
     * nothing with it.
     */
    var confettiLauncher: ConfettiAnimator? = null
    /**
     * True only between a start in onResume and the matching stop in onPause, so stop is called
     * only on an animator this fragment started.
     */
    var started: Boolean = false

    /**
     * Uses the same check-in-order scheme as TalririxDevicePairingActivateFragment: missingId
     * names the first required view that is absent. The fmTwoDisplayInclude view is bound with
     * IncludedLayoutBinding before being passed on. guideline and titleText must exist but are not
     * passed on.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_connected, null, false)
        var missingId = R.id.backButton
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
            missingId = R.id.closeClickArea
            val closeClickArea = ViewBindings.findChildViewById<View>(view, R.id.closeClickArea)
            if (closeClickArea != null) {
                missingId = R.id.confetti
                val confetti = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.confetti)
                if (confetti != null) {
                    val root = view as ConstraintLayout
                    missingId = R.id.fmOneImageView
                    val fmOneImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.fmOneImageView)
                    if (fmOneImageView != null) {
                        missingId = R.id.fmTwoDisplayInclude
                        val fmTwoDisplayInclude = ViewBindings.findChildViewById<View>(view, R.id.fmTwoDisplayInclude)
                        if (fmTwoDisplayInclude != null) {
                            val includedLayout = IncludedLayoutBinding.bind(fmTwoDisplayInclude)
                            missingId = R.id.guideline
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                                missingId = R.id.titleText
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.titleText) != null) {
                                    // The root layout is passed to ContentBinding in two
                                    // positions.
                                    return ContentBinding(root, closeClickArea, confetti, root, fmOneImageView, includedLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val launcher = confettiLauncher
        if (launcher != null) {
            launcher.start()
            started = true
        }
    }

    override fun onPause() {
        super.onPause()
        val launcher = confettiLauncher?.takeIf { started }
        if (launcher != null) {
            launcher.stop()
            started = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as? ContentBinding
        binding?.run {
            val pairingViewModel = viewModel
            // Launched in the view model's scope, so the work is not tied to this view and is
            // cancelled only when the view model is cleared.
            pairingViewModel.viewModelScope.launch {
                DisableReportCalloutCollector(pairingViewModel).disableReportCallout()
            }

            fmTwoDisplayInclude.apply {
                // Visibility follows args.deviceType: FM_ONE shows one image, FM_TWO shows the
                // other, and any other type hides both.
                fmOneImageView.setVisible(args.deviceType == BleDeviceType.FM_ONE, false)
                fmTwoImage.setVisible(args.deviceType == BleDeviceType.FM_TWO, false)

                smileyImage.setImageResource(R.drawable.fm_two_display_smiley)
            }

            // The animation runs only when the drawable is an AnimationDrawable; otherwise the
            // image stays static.
            val animDrawable = if (fmOneImageView.drawable is AnimationDrawable) {
                fmOneImageView.drawable as AnimationDrawable
            } else {
                null
            }

            // Start it
            animDrawable?.start()

            closeClickArea.setOnClickListener(ConnectedCloseClickListener(this@TalririxDevicePairingConnectedFragment, this))

            setDebouncedClick(confetti, ConnectedFragmentInitializer(this@TalririxDevicePairingConnectedFragment, this))

            // After 2000 ms the screen navigates to the warnings screen with the same deviceType.
            // It does so only if the fragment's current view is still the one passed to
            // onViewCreated, so a destroyed or re-created view makes the delayed callback do
            // nothing.
            secondContainer.postDelayed({
                if (this@TalririxDevicePairingConnectedFragment.view === view) {
                    findNavController().navigateSafely(ConnectedToWarningsAction(args.deviceType))
                }
            }, 2000L)
        }

    }
}
