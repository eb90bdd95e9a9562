/*
 * Builds the content of a single-choice sheet: binding, created by createBinding, supplies the
 * title, the multi-check list and the close icon, and init gives the list one entry per label,
 * each an ExportRunnable built from onSelected, the label and this sheet. The close icon gets an
 * ExportDismissClickListener, and onDismiss is the hook the hosting dialog assigns.
 */
package app.syderel

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.CheckListBinding
import app.ui3.ViewBindingLayout
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.settings.SettingsMultiCheckLayout
import rge.tech.usuarios.R

class OptionSheet(activity: FragmentActivity, title: String, currentText: String, labels: ArrayList<String>, onSelected: (text: String) -> Unit): ViewBindingLayout<ViewBinding>(activity) {
    /** Closes the sheet; the dialog that shows it sets it (SheetDialog). */
    @JvmField
    var onDismiss: () -> Unit = {}
    val multiCheck: SettingsMultiCheckLayout
    val closeIcon: NightmodeImageView
    init {
        (binding as CheckListBinding).run {
            val checkText: NightmodeTextView = labelText
            multiCheck = multiCheckLayout
            closeIcon = iconImage

            checkText.text = title

            // The map is keyed by label text, so repeated labels collapse into one entry, and
            // HashMap iteration does not follow the order of labels.
            val entries = HashMap<String, Runnable>()

            labels.forEach {
                entries[it] = ExportRunnable(onSelected, it, this@OptionSheet)
            }

            multiCheck.populateEntries(currentText, entries)

            closeIcon.setOnClickListener(ExportDismissClickListener(this@OptionSheet))

        }
    }

    override fun createBinding(): ViewBinding {
        // Inflated with attachToRoot false and then added through addView, so the inflated root
        // becomes this layout's only added child here.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_trip_logging_export_bottomsheet, this, false)
        addView(view)
        // Looks up each required child; a missing one fails with its resource name
        var missingId = R.id.closeIcon
        val iconImage = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.closeIcon)
        if (iconImage != null) {
            missingId = R.id.multiCheck
            val multiCheckLayout = ViewBindings.findChildViewById<SettingsMultiCheckLayout>(view, R.id.multiCheck)
            if (multiCheckLayout != null) {
                missingId = R.id.separator
                // The separator only has to exist; it does not go into CheckListBinding.
                if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.separator) != null) {
                    missingId = R.id.titleText
                    val labelText = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.titleText)
                    if (labelText != null) {
                        return CheckListBinding(view as NightmodeConstraintLayout, iconImage, multiCheckLayout, labelText)
                    }
                }
            }
        }
        // For example, with closeIcon and multiCheck found but no separator, missingId names
        // R.id.separator.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
