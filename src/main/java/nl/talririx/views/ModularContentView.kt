package nl.talririx.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.ViewModularContentBinding
import nl.talririx.managers.ble.BleDeviceType

/**
 * The firmware update sheet's content: an optional device image, the release notes (tag and action
 * sections, with the confirm button) and the installing footer.
 */
class ModularContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface Listener {
        fun onCloseClicked()
        fun onConfirmClicked()
    }

    enum class State { INSTALLING }

    enum class ContentKind { RELEASE_NOTES }

    var listener: Listener? = null

    val contentBinding: ViewModularContentBinding =
        ViewModularContentBinding.inflate(LayoutInflater.from(context), this)

    /** The texts last shown, so a repeated bind of the same update writes nothing. */
    var titleText: String? = null
    var descriptionText: String? = null

    var deviceType: BleDeviceType? = null

    /** The device to update when none is connected: the type the sheet was set up for. */
    val pendingDevice: BleDeviceType
        get() = deviceType ?: BleDeviceType.FM_ONE

    init {
        contentBinding.closeButton.setOnClickListener { listener?.onCloseClicked() }
        contentBinding.actionSection.confirmButton.setOnClickListener { listener?.onConfirmClicked() }
    }

    fun setImage(drawable: Drawable?) {
        contentBinding.image.setImageDrawable(drawable)
        contentBinding.image.isVisible = true
    }

    fun hideImage() {
        contentBinding.image.isVisible = false
    }

    fun showContent(kind: ContentKind) {
        when (kind) {
            ContentKind.RELEASE_NOTES -> {
                contentBinding.tagSection.root.isVisible = true
                contentBinding.actionSection.root.isVisible = true
                contentBinding.footerSection.root.isVisible = false
            }
        }
    }

    fun setState(state: State) {
        when (state) {
            State.INSTALLING -> {
                contentBinding.actionSection.root.isVisible = false
                contentBinding.footerSection.root.isVisible = true
            }
        }
    }
}
