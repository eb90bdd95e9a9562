/*
 * Shows the pairing review screen for an FM_ONE or FM_TWO device, picked by the deviceType
 * navigation argument. setBinding inflates the layout and checks each required child view in a
 * fixed order before building a PairingReviewBinding; onViewCreated then casts that binding back
 * and sets text, images, visibility and click listeners for the device type. While resumed, the
 * activity-scoped view model is told to show the speed trap question screen and busDeviceButton
 * events go to a PairingReviewButtonHandler. onPause drops those subscriptions and clears the
 * screen with null, so the two calls bracket the visible period.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.IncludedLayoutBinding
import app.databinding.PairingReviewBinding
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.models.eventbuses.busDeviceButton
import pairing.PairingReviewClickListener
import pairing.DevicePairingReviewFragmentArgs
import pairing.TripDetailsClickListener
import rge.tech.usuarios.R
import ble.screens.TwoScreenViewModel
import app.ui2.PairingReviewButtonHandler
import app.core.coroutines.ViewUtils

class TalririxDevicePairingReviewFragment :
    BaseBindingFragment<ViewBinding>() {

    /**
     * Holds deviceType, which picks every per-device branch in onViewCreated.
     */
    val navArgs by navArgs<DevicePairingReviewFragmentArgs>()

    /**
     * Scoped to the activity, so the screen chosen by showScreen is shared with other fragments of
     * the same activity rather than reset with this fragment.
     */
    val viewModel by activityViewModels<TwoScreenViewModel>()

    var initialized = true

    override fun onPause() {
        super.onPause()
        // Drops the bus subscription added in onResume before clearing the screen, so button
        // presses no longer reach the handler while paused.
        unsubscribeToAll()
        viewModel.showScreen(null)
    }

    override fun onResume() {
        super.onResume()

        // Paired with showScreen(null) in onPause: the question screen is requested only while
        // this fragment is resumed.
        viewModel.showScreen(TalririxTwoScreen.WARNING_SPEED_TRAP_QUESTION)
        // Registered through addSubscription so unsubscribeToAll in onPause releases it; each
        // resume adds one fresh subscription.
        addSubscription(
            busDeviceButton.subscribe { PairingReviewButtonHandler(this, 1).invoke(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast to a nullable type returns early when no binding is held; a binding of any
        // other type would throw here.
        val binding = binding as PairingReviewBinding? ?: return

        val glow = binding.glow
        val fmTwoDisplayAnimation = binding.fmTwoDisplayInclude

        // The device label is put into the description string: FM_ONE uses R.string.one and any
        // other type uses R.string.two.
        binding.descriptionText.text = getString(R.string.fm_one_pairing_test_text, getString(if(navArgs.deviceType == BleDeviceType.FM_ONE) R.string.one else R.string.two))

        fmTwoDisplayAnimation.displayImageView
            .setImageResource(R.drawable.fm_two_display_speed_trap_question)
        // The glow and the included display appear only for FM_TWO, the static image only for
        // FM_ONE; for FM_ONE the image shows and the glow and display are hidden.
        ViewUtils.setVisible(glow, navArgs.deviceType == BleDeviceType.FM_TWO, false)
        ViewUtils.setVisible(binding.fmOneImageView, navArgs.deviceType == BleDeviceType.FM_ONE, false)

        ViewUtils.setVisible(fmTwoDisplayAnimation.rootView, navArgs.deviceType == BleDeviceType.FM_TWO, false)
        // The as? cast skips starting when the glow drawable is not an AnimationDrawable.
        if (navArgs.deviceType == BleDeviceType.FM_TWO) {
            (glow.drawable as? AnimationDrawable)?.start()
        }

        binding.closeClickArea.setOnClickListener(TripDetailsClickListener(this, 0))
        // Reads the binding again and stops before wiring the next button if it is null.
        val currentBinding = this.binding as PairingReviewBinding? ?: return
        currentBinding.nextButton.apply {
            setOnClickListener(PairingReviewClickListener(this@TalririxDevicePairingReviewFragment, 0))
            background =
                ContextCompat.getDrawable(context, R.drawable.button_default)

            setTextColor(ContextCompat.getColor(context, R.color.nightmodeWhite))
            isClickable = true

            // FM_TWO gets the continue label; FM_ONE and any other type get the verify label.
            text = getString(if(navArgs.deviceType == BleDeviceType.FM_TWO) R.string.action_continue else R.string.fm_one_pairing_verify_button)
        }
    }

    // Inflates the layout and binds every required child view; the first missing one is reported by its id
    override fun setBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // Inflated with no parent and not attached; the group parameter is not used.
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_review, null, false)
        // missingId is set before each lookup, so when a lookup fails it names the view that was
        // being checked.
        var missingId = R.id.backButton
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
            missingId = R.id.closeClickArea
            val closeClickArea = ViewBindings.findChildViewById<View>(view, R.id.closeClickArea)
            if (closeClickArea != null) {
                missingId = R.id.descriptionText
                val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionText)
                if (descriptionText != null) {
                    missingId = R.id.exampleText
                    val exampleText = ViewBindings.findChildViewById<TextView>(view, R.id.exampleText)
                    if (exampleText != null) {
                        missingId = R.id.fmOneImageView
                        val fmOneImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.fmOneImageView)
                        if (fmOneImageView != null) {
                            missingId = R.id.fmTwoDisplayInclude
                            val fmTwoDisplayInclude = ViewBindings.findChildViewById<View>(view, R.id.fmTwoDisplayInclude)
                            if (fmTwoDisplayInclude != null) {
                                // The included layout is bound as its own binding only after its
                                // root view has been found.
                                val fmTwoDisplayBinding = IncludedLayoutBinding.bind(fmTwoDisplayInclude)
                                missingId = R.id.glow
                                val glow = ViewBindings.findChildViewById<ImageView>(view, R.id.glow)
                                if (glow != null) {
                                    missingId = R.id.guideline
                                    val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline)
                                    if (guideline != null) {
                                        missingId = R.id.nextButton
                                        val nextButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.nextButton)
                                        if (nextButton != null) {
                                            missingId = R.id.reviewFoundTitle
                                            // backButton, exampleText, reviewFoundTitle and the
                                            // rest must all exist, but backButton and
                                            // reviewFoundTitle are only checked and are not passed
                                            // to the binding.
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.reviewFoundTitle) != null) {
                                                missingId = R.id.smileyTextView
                                                val smileyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.smileyTextView)
                                                if (smileyTextView != null) {
                                                    missingId = R.id.thankyouTextView
                                                    val thankyouTextView = ViewBindings.findChildViewById<TextView>(view, R.id.thankyouTextView)
                                                    if (thankyouTextView != null) {
                                                        missingId = R.id.validateText
                                                        val validateText = ViewBindings.findChildViewById<TextView>(view, R.id.validateText)
                                                        if (validateText != null) {
                                                            return PairingReviewBinding(
                                                                view as ConstraintLayout,
                                                                closeClickArea,
                                                                descriptionText,
                                                                exampleText,
                                                                fmOneImageView,
                                                                fmTwoDisplayBinding,
                                                                glow,
                                                                guideline,
                                                                nextButton,
                                                                smileyTextView,
                                                                thankyouTextView,
                                                                validateText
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
                }
            }
        }
        // Turns the id into its resource name for the message, so the error names the missing view
        // rather than a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
