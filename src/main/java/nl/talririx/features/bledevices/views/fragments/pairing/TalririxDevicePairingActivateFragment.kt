/*
 * Drives the pairing screen that waits for an FM_ONE or FM_TWO device to be activated. It builds
 * the view binding by hand. On each resume it checks Bluetooth and background-location
 * permissions, starts a filtered scan when Bluetooth permission is held, and wires the screen's
 * click listeners and animations. Bus subscriptions for device events and adapter status are added
 * in onResume; onPause drops them all and stops scanning, so each resume starts with a fresh set.
 * updateLoading switches between the Bluetooth-off prompt and the device images, driven by the
 * initial adapter state, adapter status events and activity results with request code 1338.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Html
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.base.fragment.BaseBindingFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ConfirmationDialogBinding
import databinding.ContentBlocks
import app.dialog4.MessageDialog
import app.core.coroutines.applyHashtagSpans
import app.core.coroutines.navigateSafelyWithAnimation
import app.core.coroutines.ViewUtils
import app.log2.AppLog
import app.permissions.PermissionChecker
import app.settings5.OpenAppSettings
import app.settings5.PermissionUtil

import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.utils.span.SimpleColorSpan
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.models.enums.BluetoothAdapterStatus
import nl.talririx.models.eventbuses.busBluetoothAdapterStatus
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.views.LoaderButton

import pairing.ActivateBluetoothEnableClickListener
import pairing.ActivateNavigateUpClickListener
import pairing.FaqOrDismissClickListener
import pairing.MultiLambda
import pairing.PairingEventHandler

import rge.tech.usuarios.R

/**
 * binding is typed as the base ViewBinding, and every use casts it with as? to ContentBlocks, so
 * if the cast fails those view steps are silently skipped.
 */
class TalririxDevicePairingActivateFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Filled in onViewCreated with the MAC address of every stored device, one entry per address.
     * It is never cleared here, so a re-created view adds to the same set of this fragment
     * instance.
     */
    val macAddresses = HashSet<String>()

    /**
     * Checks each required child in a fixed order. missingId is set to an ID just before that ID
     * is looked up, so when a lookup returns null the exception names the first missing view. For
     * example, if bluetoothText is absent, missingId was last set to R.id.bluetoothText and the
     * message reports that resource name. backButton and pairingActivateTitle must exist but are
     * not passed to ContentBlocks.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The container argument is not used; the layout is inflated with no parent and is not
        // attached.
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_activate, null, false)
        var missingId = R.id.backButton
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
            missingId = R.id.backClickArea
            val backClickArea = ViewBindings.findChildViewById<View>(view, R.id.backClickArea)
            if (backClickArea != null) {
                missingId = R.id.bluetoothButton
                val bluetoothButton = ViewBindings.findChildViewById<LoaderButton>(view, R.id.bluetoothButton)
                if (bluetoothButton != null) {
                    missingId = R.id.bluetoothImageView
                    val bluetoothImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.bluetoothImageView)
                    if (bluetoothImageView != null) {
                        missingId = R.id.bluetoothText
                        val bluetoothText = ViewBindings.findChildViewById<TextView>(view, R.id.bluetoothText)
                        if (bluetoothText != null) {
                            missingId = R.id.connectionProblemText
                            val connectionProblemText = ViewBindings.findChildViewById<TextView>(view, R.id.connectionProblemText)
                            if (connectionProblemText != null) {
                                missingId = R.id.fmOneGuideline
                                val fmOneGuideline = ViewBindings.findChildViewById<View>(view, R.id.fmOneGuideline)
                                if (fmOneGuideline != null) {
                                    missingId = R.id.fmOneGuidelineBottom
                                    val fmOneGuidelineBottom = ViewBindings.findChildViewById<View>(view, R.id.fmOneGuidelineBottom)
                                    if (fmOneGuidelineBottom != null) {
                                        missingId = R.id.fmOneImageView
                                        val fmOneImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.fmOneImageView)
                                        if (fmOneImageView != null) {
                                            missingId = R.id.fmTwoImageView
                                            val fmTwoImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.fmTwoImageView)
                                            if (fmTwoImageView != null) {
                                                missingId = R.id.glow
                                                val glow = ViewBindings.findChildViewById<ImageView>(view, R.id.glow)
                                                if (glow != null) {
                                                    missingId = R.id.glowFmOne
                                                    val glowFmOne = ViewBindings.findChildViewById<ImageView>(view, R.id.glowFmOne)
                                                    if (glowFmOne != null) {
                                                        missingId = R.id.guideline
                                                        val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline)
                                                        if (guideline != null) {
                                                            missingId = R.id.pairingActivateTextView
                                                            val pairingActivateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.pairingActivateTextView)
                                                            if (pairingActivateTextView != null) {
                                                                missingId = R.id.pairingActivateTitle
                                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.pairingActivateTitle) != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // root is cast to ConstraintLayout, so a root of
                                                                    // another type throws ClassCastException here.
                                                                    return ContentBlocks(
                                                                        view as ConstraintLayout,
                                                                        backClickArea,
                                                                        bluetoothButton,
                                                                        bluetoothImageView,
                                                                        bluetoothText,
                                                                        connectionProblemText,
                                                                        fmOneGuideline,
                                                                        fmOneGuidelineBottom,
                                                                        fmOneImageView,
                                                                        fmTwoImageView,
                                                                        glow,
                                                                        glowFmOne,
                                                                        guideline,
                                                                        pairingActivateTextView,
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
            }
        }
        // Any failed lookup falls through every nested if to this point.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = view.context
        // Shows the Bluetooth prompt at once when the adapter is off, before any adapter status
        // event arrives.
        updateLoading(!BluetoothDevicesManager.getInstance(ctx).isBluetoothEnabled)

        // Records the MAC address of each device returned for this context; repeated addresses
        // collapse into one set entry.
        val list = BleDeviceInformation.getDeviceInfosAsList(ctx)
        for (dev in list) {
            macAddresses.add(dev.macAddress)
        }
    }

    @SuppressLint("InlinedApi")
    override fun onResume() {
        super.onResume()
        val act = activity

        // Without an activity, the whole resume setup is skipped: no permission checks, scan,
        // listeners or bus subscriptions.
        if (act == null) {
            return
        }

        val result = PermissionUtil.hasBluetoothPermissions(act)
        if (!result) {
            // When Bluetooth permissions are missing, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
            // requested directly only if the permission is reported permanently denied and
            // BLUETOOTH_SCAN has not been requested before. Every other case goes to the
            // permission screen. In both cases no scan is started on this resume.
            if (PermissionUtil.isBluetoothPermanentlyDenied(act) && !PermissionChecker.hasRequested(act, Manifest.permission.BLUETOOTH_SCAN)) {
                PermissionChecker.requestPermissions(act, arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), MultiLambda(act, 0))
            } else {
                // navigate to permissionFragment
                findNavController().navigateSafelyWithAnimation(ActionOnlyNavDirections(R.id.action_talririxDevicePairingActivateFragment_to_talririxDevicePairingPermissionFragment))
            }
        } else {
            // Reached only when Bluetooth permission is held, and acts only when PermissionChecker
            // says background location applies and it is not yet granted. With no rationale to
            // show, fine and background location are requested together with request code 1337.
            // Otherwise a dialog explains the need, and its confirm action opens the app settings.
            if (PermissionChecker.shouldCheck(act, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                val currentActivity = activity
                if (currentActivity != null && !PermissionChecker.isGranted(currentActivity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        currentActivity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION), 1337)
                    } else {
                        val title = currentActivity.getString(R.string.check_location_permission)
                        val htmlMessage = Html.fromHtml(currentActivity.getString(R.string.android10_background_location_permission_needed), Html.FROM_HTML_MODE_LEGACY)
                        val positiveText = currentActivity.getString(R.string.alert_go_to_settings)
                        val negativeText = currentActivity.getString(R.string.action_close)
                        val openSettings = OpenAppSettings(currentActivity)
                        val dialog = MessageDialog(
                            currentActivity,
                            title = title,
                            message = null,
                            altButtonVisible = false,
                            buttonText = positiveText,
                            hint = negativeText,
                            onConfirm = openSettings,
                            hintVisible = true
                        )
                        // message is passed as null, and the HTML-parsed text is supplied through
                        // styledMessage instead.
                        dialog.styledMessage = htmlMessage

                        dialog.show()
                    }
                }
            }

            // Start scanning
            val bleDeviceManager = BleDeviceManager.getInstance(act)
            // The scan starts even while the location request or dialog is still open, and it is
            // limited to the FM_ONE and FM_TWO types.
            bleDeviceManager.scanAndConnectNewDevice(filterTypes = listOf(BleDeviceType.FM_ONE, BleDeviceType.FM_TWO))
        }

        // Views are re-wired on every resume, replacing the listeners set on the previous resume;
        // if binding is not ContentBlocks this whole block is skipped.
        val binding = binding as? ContentBlocks
        binding?.run {
            val deviceName = getString(R.string.ble_device_active_text)

            // Two span lists go to applyHashtagSpans: one bold with the nightmodeWhite color and
            // one bold with fm_red.
            val text = deviceName.applyHashtagSpans(
                listOf(SimpleColorSpan(ContextCompat.getColor(act, R.color.nightmodeWhite)), StyleSpan(Typeface.BOLD)),
                listOf(SimpleColorSpan(ContextCompat.getColor(act, R.color.fm_red)), StyleSpan(Typeface.BOLD)),
            )
            pairingActivateTextView.text = text

            backClickArea.setOnClickListener(ActivateNavigateUpClickListener(this@TalririxDevicePairingActivateFragment))

            connectionProblemText.setOnClickListener(FaqOrDismissClickListener(this@TalririxDevicePairingActivateFragment, 0))

            // Clears any spinner left on the Bluetooth button from before the pause.
            bluetoothButton.setLoading(false)

            bluetoothButton.setOnClickListener(ActivateBluetoothEnableClickListener(this@TalririxDevicePairingActivateFragment, this))

            // Fetch the glow drawable and cast to AnimationDrawable
            val animGlowDrawable = glow.drawable
            // The glow only animates when its drawable is an AnimationDrawable; any other drawable
            // stays static.
            val disposable = if (animGlowDrawable is AnimationDrawable) {
                animGlowDrawable
            } else {
                null
            }

            // Start it
            disposable?.start()

            // The FM_ONE image animation starts 500 ms later, posted on that view, and only if its
            // drawable is an AnimationDrawable at that moment.
            fmOneImageView.postDelayed({ (fmOneImageView.drawable as? AnimationDrawable)?.start() }, 500L)
        }

        // Both subscriptions go through addSubscription, so the unsubscribeToAll call in onPause
        // removes them and resumes do not stack extra handlers.
        addSubscription(busDeviceEvents.subscribe(PairingEventHandler(this, 0)))

        // Any adapter status other than ON shows the Bluetooth prompt and hides the device images;
        // ON does the reverse.
        addSubscription(busBluetoothAdapterStatus.subscribe { updateLoading(it != BluetoothAdapterStatus.ON) })
    }

    override fun onPause() {
        super.onPause()
        // Drops every subscription added in onResume.
        unsubscribeToAll()

        val ctx = context
        if (ctx != null) {
            val bleDeviceManager = BleDeviceManager.getInstance(ctx)
            val logger = AppLog.talririxDeviceLogger
            if (logger != null) {
                logger.info("[FM DEVICE] stopping scan from onPause activateFragment")
            }

            // An IllegalStateException from Crashlytics is logged and swallowed, so it cannot keep
            // the scan and connection from being stopped below.
            try {
                FirebaseCrashlytics.getInstance().log("[FM DEVICE] stopping scan from onPause activateFragment")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }

            bleDeviceManager.stopScanning()
            // Connecting is stopped only when no device is connected, so a connection made on this
            // screen survives the pause.
            if (!bleDeviceManager.isDeviceConnected()) {
                bleDeviceManager.stopConnecting()
            }
        }
    }

    @Suppress("DuplicatedCode")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1338 is handled; other codes are ignored. RESULT_OK hides the
        // Bluetooth prompt, while RESULT_CANCELED only clears the button spinner and leaves the
        // prompt visible.
        if (requestCode == 1338) {
            when (resultCode) {
                Activity.RESULT_OK -> updateLoading(false)

                Activity.RESULT_CANCELED -> (binding as? ContentBlocks)?.bluetoothButton?.setLoading(false)
            }
        }
    }

    /**
     * When isLoading is true, the Bluetooth image, text and button are shown and the activation
     * text and both device images are hidden; false does the reverse. Does nothing if binding is
     * not ContentBlocks.
     */
    fun updateLoading(isLoading: Boolean) {
        (binding as? ContentBlocks)?.apply {
            ViewUtils.setVisible(pairingActivateTextView, !isLoading, false)
            ViewUtils.setVisible(fmOneImageView, !isLoading, false)
            ViewUtils.setVisible(fmTwoImageView, !isLoading, false)
            ViewUtils.setVisible(bluetoothImageView, isLoading, false)
            ViewUtils.setVisible(bluetoothText, isLoading, false)
            ViewUtils.setVisible(bluetoothButton, isLoading, false)

            // The button spinner is cleared in both states.
            bluetoothButton.setLoading(false)
        }
    }
}
