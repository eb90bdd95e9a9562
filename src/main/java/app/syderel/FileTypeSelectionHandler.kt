package app.syderel

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import nl.talririx.models.enums.ExportFileType
import nl.talririx.models.enums.getFileTypeText

/**
 * The file type picked in the export screen's sheet (by its label): it becomes the export's file type and is
 * stored when it differs from the stored one.
 */
class FileTypeSelectionHandler(val fragment: ExportTripsFragment, val activity: FragmentActivity) : (String) -> Unit {
    override fun invoke(clickedType: String) {
        val type = ExportFileType.values().firstOrNull { getFileTypeText(it, activity) == clickedType } ?: return
        fragment.exportViewModel.run {
            fileType.value = type
            val key = PreferenceKeys.talveRaFileType
            if (PreferenceManager.getDefaultSharedPreferences(application).getString(key.key, Gson().toJson(key.defaultValue)) != Gson().toJson(type)) {
                key.putString2(application, Gson().toJson(type))
            }
        }
    }
}
