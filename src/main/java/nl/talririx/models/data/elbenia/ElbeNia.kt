/*
 * Resolves sound names of one sound pack to absolute file paths, using a name-to-file table read
 * from info.json in that pack's folder under the app's files directory. The table is loaded on
 * first lookup and cached in soundMapping.
 */
package nl.talririx.models.data.elbenia

import android.content.Context
import app.log2.AppLog
import java.io.File
import java.io.FileInputStream
import nl.talririx.models.enums.SoundPacks
import org.json.JSONObject

class ElbeNia(private val context: Context, private val elbeNia: SoundPacks) {
    companion object {
        private const val INFO_JSON_FILE = "info.json"
    }

    private var soundMapping: HashMap<String, String>? = null

    // region - Private Functionality

    private fun getSoundMapping(): HashMap<String, String>? {
        // The cache is set only on success, so a failed load is logged and retried on every later
        // call.
        if (soundMapping == null) {
            try {
                val file = File(context.filesDir.toString() + File.separator + elbeNia.getFolderName() + File.separator + INFO_JSON_FILE)
                val mapping = JSONObject(FileInputStream(file).reader().use {
                    it.readText()
                })

                val map = hashMapOf<String, String>()
                mapping.keys().forEach {
                    map[it] = mapping.getString(it)
                }
                soundMapping = map
            } catch (e: Exception) {
                AppLog.logException("[ElbeNia] Unable to load mapping $INFO_JSON_FILE. $e", null)
                soundMapping = null;
            }
        }

        return soundMapping
    }

    // endregion

    // region - in public Functionality

    fun getElbeNiaFileName(name: String?): String? {
        // Null when loading failed or name has no entry; an entry "a" to "a.mp3" yields
        // filesDir/folder/a.mp3.
        return getSoundMapping()?.get(name)?.let {
            context.filesDir.toString() + File.separator + elbeNia.getFolderName() + File.separator + it
        }
    }

    // endregion
}
