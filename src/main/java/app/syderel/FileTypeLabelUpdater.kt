/*
 * Observer callback that writes each emitted file type's display text into the file-type row,
 * skipping the write when binding is null.
 */
package app.syderel

import android.content.Context
import app.databinding.SettingsScreenBinding
import nl.talririx.models.enums.ExportFileType
import nl.talririx.models.enums.getFileTypeText

class FileTypeLabelUpdater(val fragment: ExportTripsFragment, val context: Context): (ExportFileType?) -> Unit {
    override fun invoke(it: ExportFileType?) {
        (fragment.binding as SettingsScreenBinding?)?.secondSettings?.setValue(getFileTypeText(it!!, context))
    }
}
