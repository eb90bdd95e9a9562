/*
 * Shows a pairing failure screen whose content is chosen by the status string passed in as a
 * navigation argument. setBinding inflates the layout, checks the required child views in a fixed
 * order and fails on the first absent one, then wraps the views in a MultiButtonCardBinding.
 * onViewCreated applies the status once through bindErrorState, sets the back, FAQ and scan click
 * listeners, and passes view-model events to PairingErrorObserver between start and stop. In
 * bindErrorState, the two failure branches finish through showTryAgain and the three
 * multiple-device branches finish through showMultipleDevices. Those two helpers set the same
 * visibility and chain-style fields to opposite values.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import app.analytics2.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.MultiButtonCardBinding
import nl.talririx.fmcore.views.button.MultiButton
import app.lifecycle.observer.FlowObserver
import pairing.DevicePairingErrorViewModel
import pairing.ErrorFragmentArgs
import pairing.ErrorNavigateUpClickListener
import pairing.PairingErrorFaqClickListener
import pairing.PairingErrorObserver
import pairing.PairingScanClickListener
import rge.tech.usuarios.R
import viewutils.dp
import app.core.coroutines.dpToPixels
import app.core.coroutines.dpToPx
import viewutils.updateOffsets

class TalririxDevicePairingErrorFragment : BaseBindingFragment<ViewBinding>() {

  /**
   * Scoped to this fragment by viewModels, so it outlives a recreated view; its scope property is
   * what FlowObserver watches below.
   */
  internal val viewModel by viewModels<DevicePairingErrorViewModel>()
  /**
   * Read lazily from the fragment arguments by navArgs; only fmOneConnectionStatus is used here.
   */
  internal val args: ErrorFragmentArgs by navArgs()

  // Binds the required child views; a missing one fails with its resource name.
  override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    val view = layoutInflater.inflate(R.layout.fragment_talririx_device_error, null, false)
    // missingId is moved forward before each lookup, so it already names the view whose lookup
    // returns null; for example, if leftDeviceImageView is absent, control falls through with
    // missingId holding R.id.leftDeviceImageView.
    var missingId = R.id.backButton
    // backButton and title are checked for presence only and are not passed to the binding.
    if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
      missingId = R.id.backClickArea
      val backClickArea = ViewBindings.findChildViewById<View>(view, R.id.backClickArea)
      if (backClickArea != null) {
        missingId = R.id.connectionProblemText
        val connectionProblemText =
            ViewBindings.findChildViewById<TextView>(view, R.id.connectionProblemText)
        if (connectionProblemText != null) {
          missingId = R.id.continueButton
          val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
          if (continueButton != null) {
            missingId = R.id.fmOnePairingFoundText
            val fmOnePairingFoundText =
                ViewBindings.findChildViewById<TextView>(view, R.id.fmOnePairingFoundText)
            if (fmOnePairingFoundText != null) {
              missingId = R.id.leftDeviceImageView
              val leftDeviceImageView =
                  ViewBindings.findChildViewById<ImageView>(view, R.id.leftDeviceImageView)
              if (leftDeviceImageView != null) {
                missingId = R.id.rightDeviceImageView
                val rightDeviceImageView =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.rightDeviceImageView)
                if (rightDeviceImageView != null) {
                  missingId = R.id.smileyTextView
                  val smileyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.smileyTextView)
                  if (smileyTextView != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                      // The root is cast to ConstraintLayout, so a layout with another root type
                      // fails here with ClassCastException rather than with the
                      // NullPointerException below.
                      return MultiButtonCardBinding(
                          view as ConstraintLayout,
                          backClickArea,
                          connectionProblemText,
                          continueButton,
                          fmOnePairingFoundText,
                          leftDeviceImageView,
                          rightDeviceImageView,
                          smileyTextView)
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null; getResourceName gives the package:type/name
    // form for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (binding as MultiButtonCardBinding?)?.let {
      // Runs on every view creation, so the status is reapplied to a recreated view; passing true
      // makes the multiple-device branches label the action button with R.string.action_continue.
      bindErrorState(args.fmOneConnectionStatus, true)
      it.divider.setOnClickListener(ErrorNavigateUpClickListener(this))
      it.titleText.setOnClickListener(PairingErrorFaqClickListener(this))
      it.actionButton.setOnClickListener(PairingScanClickListener(0, it, this))
    }

    // Tied to the view lifecycle and to start and stop events, and a new PairingErrorObserver is
    // built for each event it delivers.
    FlowObserver(
        viewLifecycleOwner.lifecycle,
        viewModel.scope,
        Lifecycle.Event.ON_START,
        Lifecycle.Event.ON_STOP) { event -> PairingErrorObserver(this).handle(event) }
  }

  /**
   * Returns null and changes nothing when binding is null. The status is compared as an exact
   * string, so any value other than the four listed ones takes the connection-failed branch.
   */
  fun bindErrorState(state: String, showContinue: Boolean): MultiButtonCardBinding? =
      (binding as MultiButtonCardBinding?)?.apply {
    val subtitleText = subtitleText
    val footerText = footerText
    val leadingImage = leadingImage
    val trailingImage = trailingImage

    when (state) {
      "PAIRING_NO_DEVICES_FOUND" -> {
        // Analytics is logged only while the fragment has a context; the texts below are still set
        // without one.
        context?.let { AnalyticsLogger.logEvent(it, "Talririx_hardware_pairing_not_found", mapOf()) }
        // The footer and subtitle are set before showTryAgain, which changes only the button text,
        // visibility and chain style.
        footerText.setText(R.string.fm_one_pairing_found_not_found_smiley)
        subtitleText.setText(R.string.fm_one_pairing_found_not_found)
        showTryAgain()
      }
      "PAIRING_MULTIPLE_DEVICES_FOUND_ONE" -> {
        // FIT_START and FIT_END scale each drawable to fit its view while keeping its aspect
        // ratio, and align the two drawables to opposite edges.
        with(trailingImage) {
          setImageResource(R.drawable.fm_one_off)
          scaleType = ImageView.ScaleType.FIT_START
        }

        with(leadingImage) {
          setImageResource(R.drawable.fm_one_off)
          scaleType = ImageView.ScaleType.FIT_END
        }

        leadingImage.dp(32f, 0f, 20f, 0f)
        leadingImage.maxHeight = 220.dpToPixels()

        showMultipleDevices(this, showContinue)
      }
      "PAIRING_MULTIPLE_DEVICES_FOUND_COMBO" -> {
        with(trailingImage) {
          setImageResource(R.drawable.fm_two)

          // Weights 2 and 1 split a weighted horizontal chain's free space two to one, so 300 px
          // of space gives the trailing image 200 px and the leading image 100 px.
          updateLayoutParams<ConstraintLayout.LayoutParams> {
            trailingImage.updateOffsets(top = 12.dpToPx(), bottom = 12.dpToPx())
            horizontalWeight = 2f
          }
        }

        with(leadingImage) {
          setImageResource(R.drawable.fm_one_off)
          updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalWeight = 1f
          }
        }

        showMultipleDevices(this, showContinue)
      }
      "PAIRING_MULTIPLE_DEVICES_FOUND_TWO" -> {
        trailingImage.setImageResource(R.drawable.fm_two)
        leadingImage.setImageResource(R.drawable.fm_two)

        trailingImage.dp(0f, 0f, 10f, 0f)
        leadingImage.dp(10f, 0f, 0f, 0f)
        showMultipleDevices(this, showContinue)
      }
      else -> {
        context?.let { AnalyticsLogger.logEvent(it, "Talririx_hardware_pairing_connection_failed", mapOf()) }
        footerText.setText(R.string.fm_one_pairing_found_connection_failed_smiley)
        subtitleText.setText(R.string.fm_one_pairing_found_connection_failed)
        showTryAgain()
      }
    }
  }

  /**
   * Uses the fragment's own binding and does nothing when it is null.
   */
  fun showTryAgain() {
    (binding as MultiButtonCardBinding?)?.apply {
      val leadingImage = leadingImage

      with(actionButton) {
        setText(R.string.common_try_again)
      }

      footerText.visibility = View.VISIBLE
      trailingImage.visibility = View.GONE

      // verticalChainStyle is read only from the first view of a vertical chain, so this packs the
      // chain only when leadingImage heads it; hiding the view with GONE does not clear that
      // setting.
      with(leadingImage) {
        visibility = View.GONE
        updateLayoutParams<ConstraintLayout.LayoutParams> {
          verticalChainStyle = ConstraintSet.CHAIN_PACKED
        }
      }
    }
  }

  /**
   * Takes the binding as a parameter, unlike showTryAgain, and logs the scanning event on every
   * call.
   */
  fun showMultipleDevices(binding: MultiButtonCardBinding, showContinue: Boolean) {
    context?.let { AnalyticsLogger.logEvent(it, "Talririx_hardware_pairing_scanning", mapOf()) }
    with(binding) {
      subtitleText.setText(R.string.pairing_multiple_devices_found)
      // With showContinue false, as in a call with any other flag, the button reads
      // common_try_again instead.
      actionButton.setText(if (showContinue) R.string.action_continue else R.string.common_try_again)

      trailingImage.visibility = View.VISIBLE
      leadingImage.visibility = View.VISIBLE
      leadingImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
        verticalChainStyle = ConstraintSet.CHAIN_SPREAD
      }

      footerText.visibility = View.GONE
    }
  }
}
