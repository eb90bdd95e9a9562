/*
 * Drives the pairing step that connects to a pro device: it inflates and checks its layout, wires
 * the connect, connection-problem and back controls, and collects the view model's device events
 * while the view is started. While the view exists, the BLE device manager is asked to keep the
 * ONBOARDING_PHONE screen shown until cleared. releaseDevice undoes that screen request and,
 * unless pairingFinished is true, unpairs the device being paired. releaseDevice runs on system
 * back, on view destruction and on fragment destruction, so a normal teardown calls it more than
 * once.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentBinding
import app.databinding.IncludedLayoutBinding
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.managers.ble.BleDeviceManager
import app.lifecycle.observer.FlowObserver
import pairing.ProDeviceClickListener
import pairing.ProDeviceHiltBase
import pairing.ProDeviceViewModel
import pairing.SetUpObserversCoroutine
import rge.tech.usuarios.R

class TalririxDevicePairingProDeviceFragment : ProDeviceHiltBase<FragmentBinding>() {
    /**
     * Read by releaseDevice: while false, every release unpairs the device being paired, so it
     * must be true before teardown for a completed pairing to stay paired.
     */
    var pairingFinished = false
    /**
     * The connection-problem text does nothing on click while this is null; only a non-null name
     * is passed on as a navigation argument.
     */
    var deviceName: String? = null
    private val viewModel by viewModels<ProDeviceViewModel>()
    /**
     * Exposes the fragment-scoped view model to objects that are handed this fragment, such as the
     * click listener and observer coroutine below.
     */
    val deviceViewModel get() = viewModel

    /**
     * onDestroyView has normally already called releaseDevice by now, so this second call repeats
     * the screen clear and the unpair check.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseDevice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseDevice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When binding is null, no click handlers or display image are set, but the event
        // observer, screen request and back callback below are still registered.
        binding?.let { binding ->
            binding.connectButton.setOnClickListener(ProDeviceClickListener(this, binding))

            // Opens the problems screen flagged as a connection problem and carries the current
            // device name.
            binding.connectionProblemText.setOnClickListener {
                deviceName?.let { name ->
                    val action = ProDeviceFragmentDirections.actionProDeviceFragmentTwoToProDeviceProblemsFragmentTwo(
                        connectionProblem = true,
                        deviceName = name
                    )
                    findNavController().navigate(action)
                }
            }

            // Pops directly without calling releaseDevice here; the release then happens through
            // onDestroyView when the popped view is destroyed.
            binding.backClickArea.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            binding.fmTwoDisplayInclude.displayImageView.setImageResource(R.drawable.fm_two_display_check_phone)
        }

        // Collects the device events while the view is started
        FlowObserver(
            viewLifecycleOwner.lifecycle,
            deviceViewModel.deviceEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            SetUpObserversCoroutine(this)
        )
        // The screen stays requested until releaseDevice passes null; if screenModelParent is
        // null, no screen is requested.
        BleDeviceManager.getInstance(deviceViewModel.application).screenModelParent
            ?.showScreenUntilCleared(TalririxTwoScreen.ONBOARDING_PHONE)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; it is
        // created enabled, so it intercepts every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Releases before popping, so the screen is cleared and an unfinished pairing is
                // undone even before the view is torn down.
                releaseDevice()
                parentFragmentManager.popBackStack()
            }
        })
    }

    fun releaseDevice() {
        BleDeviceManager.getInstance(deviceViewModel.application).screenModelParent?.showScreenUntilCleared(null)
        // Only an unfinished pairing is undone; once pairingFinished is true, the device stays
        // paired and only the screen is cleared.
        if (!pairingFinished) {
            BleDeviceManager.getInstance(deviceViewModel.application).unpairDeviceThatsBeingPaired()
        }
    }

    /**
     * Inflates without a parent and checks the required views in a fixed order, setting missingId
     * to the id being checked before each lookup, so the exception names the first view not found.
     * For example, if backButton and backClickArea exist but connectButton does not, missingId
     * holds connectButton's id when the loop of checks falls through.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_pro_device, null, false)
        // Id of the view that is reported when a required view is missing
        var missingId = R.id.backButton
        // backButton and deviceFoundTitle are only checked for presence and are not stored in the
        // binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
            missingId = R.id.backClickArea
            val backClickArea = ViewBindings.findChildViewById<View>(view, R.id.backClickArea)
            if (backClickArea != null) {
                missingId = R.id.connectButton
                val connectButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.connectButton)
                if (connectButton != null) {
                    missingId = R.id.connectionProblemText
                    val connectionProblemText = ViewBindings.findChildViewById<TextView>(view, R.id.connectionProblemText)
                    if (connectionProblemText != null) {
                        missingId = R.id.deviceFoundTitle
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.deviceFoundTitle) != null) {
                            missingId = R.id.fmTwoDisplayInclude
                            val fmTwoDisplayInclude = ViewBindings.findChildViewById<View>(view, R.id.fmTwoDisplayInclude)
                            if (fmTwoDisplayInclude != null) {
                                // Binds the included display layout so its displayImageView can be
                                // set in onViewCreated.
                                val includedBinding = IncludedLayoutBinding.bind(fmTwoDisplayInclude)
                                // The root is cast to ConstraintLayout; a layout whose root has
                                // another type fails here with a ClassCastException rather than
                                // the missing-view message.
                                return FragmentBinding(
                                    view as ConstraintLayout,
                                    backClickArea,
                                    connectButton,
                                    connectionProblemText,
                                    includedBinding
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource name of
        // missingId instead of the raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
