/*
 * Shows a bottom sheet with a firmware update notice inside a ModularContentView. createBinding
 * builds the binding by hand. setUp then wires the close and confirm actions and switches to the
 * release-notes content. bindUpdate fills the title and text from an update's release notes.
 * setDeviceType sets the image and labels for a device type. Both only write values that differ
 * from the current ones, and bindUpdate's image depends on the device type already set.
 */
package ble.sheet

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.ui.sheet.ViewBindingBottomSheetDialog
import app.core.coroutines.getLocalizedContext
import app.databinding.FirmwareSheetBinding
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.views.ModularContentView
import rge.tech.usuarios.R

/**
 * onConfirm runs before the sheet hides.
 */
class FirmwareUpdateSheet(context: Context, val onConfirm: () -> Unit) :
    ViewBindingBottomSheetDialog<FirmwareSheetBinding>(context) {

    override fun setUp() {
        binding.modularContentView.listener = object : ModularContentView.Listener {
            override fun onCloseClicked() {
                hide()
            }

            override fun onConfirmClicked() {
                onConfirm.invoke()
                hide()
            }
        }
        showReleaseNotes()
    }

    override fun createBinding(): FirmwareSheetBinding {
        // The view is inflated with no parent. The root must be a CoordinatorLayout, or the cast
        // below throws a ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_update_fm_two, null, false)
        // If the child is missing, this throws a NullPointerException that names the missing
        // resource ID.
        val modularContentView = ViewBindings.findChildViewById<ModularContentView>(view, R.id.modularContentView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.modularContentView))
        return FirmwareSheetBinding(view as CoordinatorLayout, modularContentView)
    }

    /**
     * A null update leaves the sheet unchanged.
     */
    fun bindUpdate(update: BleDeviceUpdate?) {
        binding.modularContentView.run {
            val cardHolder = contentBinding
            update?.let { firmwareUpdate ->
                val updateTitle = firmwareUpdate.releasenotes?.title?.getTranslation(context) ?: getLocalizedContext(context).getString(R.string.update_available)
                if (binding.modularContentView.titleText != updateTitle) {
                    binding.modularContentView.titleText = updateTitle
                    cardHolder.actionSection.title.text = updateTitle
                }
                val updateText = firmwareUpdate.releasenotes?.description?.getTranslation(context) ?: getLocalizedContext(context).getString(R.string.default_update_text)
                // One text fills three card fields. The footer label is also written by
                // setDeviceType, so whichever of the two calls runs last decides it.
                if (binding.modularContentView.descriptionText != updateText) {
                    binding.modularContentView.descriptionText = updateText
                    cardHolder.actionSection.description.text = updateText
                    cardHolder.tagSection.description.text = updateText
                    cardHolder.footerSection.label.text = updateText
                }
                // This reads the device type already stored on the view, so setDeviceType must run
                // first to get the FM_TWO image. The image set here replaces the one from
                // setDeviceType.
                val type = binding.modularContentView.deviceType
                if (type == BleDeviceType.FM_TWO) {
                    binding.modularContentView.setImage(ContextCompat.getDrawable(context, R.drawable.fm_two_smiley))
                } else {
                    binding.modularContentView.hideImage()
                }
            }
        }
    }

    fun setDeviceType(value: BleDeviceType) {
        binding.modularContentView.run {
            // Setting the same type again changes nothing, so text that bindUpdate wrote earlier
            // is kept.
            if (deviceType != value) {
                deviceType = value
                val cardHolder = contentBinding
                if (value == BleDeviceType.FM_TWO) {
                    binding.modularContentView.setImage(ContextCompat.getDrawable(context, R.drawable.fm_two_dfu))
                } else {
                    binding.modularContentView.hideImage()
                }
                // For FM_TWO, R.string.two is formatted into firmware_installing_text; any other
                // type uses R.string.one.
                cardHolder.footerSection.label.text = context.getString(R.string.firmware_installing_text, context.getString(if (deviceType == BleDeviceType.FM_TWO) R.string.two else R.string.one))
                // Only FM_ONE sets the tag label; other types keep whatever label was there
                // before.
                if (value == BleDeviceType.FM_ONE) {
                    cardHolder.tagSection.label.text = context.getString(R.string.fm_one)
                }
            }
        }
    }

    /**
     * This is called from setUp.
     */
    fun showReleaseNotes() {
        binding.modularContentView.showContent(ModularContentView.ContentKind.RELEASE_NOTES)
    }

}
