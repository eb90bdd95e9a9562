/*
 * Copies a zipped prepackaged database from the app assets into internal files storage, but only
 * when the version in a companion .txt asset differs from the one kept in a preference. The
 * version check runs first. The new version is saved only after a successful unzip, so a failed
 * unzip is tried again on the next call.
 */
package app.database2

import android.content.Context
import app.log2.AppLog
import app.preferences.ext.Preference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

// Logs to the app logger and to Crashlytics
private fun logInfo(message: String) {
    AppLog.getLogger()?.info(message)
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.logException("Exception logging to firebase crashlytics", e)
    }
}

// Returns the unzipped database file, or null when the bundled version is unchanged or unzipping failed
fun copyPrepackagedDatabase(context: Context, assetName: String, versionPreference: Preference<Int>): File? {
    // The first line of `<asset>.txt` must be an integer, for example "7" gives 7. Anything else
    // throws here, outside the try below.
    val version = context.assets.open("$assetName.txt").bufferedReader().use { it.readLine() }.toInt()
    val latestVersionCheck = LatestAssetVersionCheck(version, versionPreference)
    // runBlocking holds the calling thread until the preference has been read.
    val latestVersion = runBlocking(EmptyCoroutineContext) { latestVersionCheck.run() }
    if (latestVersion == null) {
        logInfo("[DatabaseUtil] No new prepackaged database version found for $assetName")
        return null
    }
    logInfo("[DatabaseUtil] New prepackaged database version found for $assetName, unzipping...")

    // Unzip
    val dbFile = try {
        val inputStream: InputStream = context.assets.open("$assetName.zip")
        val zis = ZipInputStream(inputStream)
        // Only the first entry of the zip is extracted.
        zis.nextEntry // Assume one entry in zip

        val targetFile = File(context.filesDir.absolutePath + "/$assetName.db")

        // An old file is removed so the output starts empty.
        if (targetFile.exists()) {
            targetFile.delete()
        }

        val fos = FileOutputStream(targetFile)
        val buffer = ByteArray(1024)
        var count: Int
        // read returns -1 at the end of the entry, which ends the loop.
        while ((zis.read(buffer).also { count = it }) > 0) {
            fos.write(buffer, 0, count)
        }
        fos.flush()
        fos.close()
        zis.close()

        logInfo("[DatabaseHelper] Unzipped database: $assetName")
        targetFile
    } catch (e: Exception) {
        logInfo("[DatabaseHelper] Failed to unzip database: $assetName, message: ${e.message}")
        null
    }

    // A null file means the unzip failed, so the stored version is left unchanged.
    if (dbFile != null) {
        runBlocking {
            versionPreference.save(latestVersion)
        }
    }

    return dbFile
}
