/*
 * Opens a bottom sheet that lists every ExportFileType by its display text and marks the current
 * file type's text; the chosen text goes to FileTypeSelectionHandler.
 */
package app.syderel

import android.view.View
import dialogs.SheetDialog
import nl.talririx.models.enums.ExportFileType
import nl.talririx.models.enums.getFileTypeText
import rge.tech.usuarios.R

class FileTypeClickListener(val fragment: ExportTripsFragment): View.OnClickListener {
    override fun onClick(view: View) {
        // Without a current file type, or without an attached activity, the click does nothing.
        val currentFileType = fragment.exportViewModel.fileType.value ?: return
        fragment.activity?.let { activity ->
            val title = activity.getString(R.string.file_type)
            val currentText = getFileTypeText(currentFileType, activity)
            val labels = ExportFileType.values().map { type -> getFileTypeText(type, activity) } as ArrayList<String>

            val sheet = OptionSheet(activity, title, currentText, labels, FileTypeSelectionHandler(fragment, activity))
            val dialog = SheetDialog(activity, sheet)
            dialog.show()
        }
    }

}
