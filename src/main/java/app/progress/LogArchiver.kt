package app.progress

import android.content.Context
import app.log2.AppLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs the app's log files (kept in filesDir) into zip files for the diagnosis upload. */
object LogArchiver {

    /**
     * Zips every log file in filesDir whose name starts with [prefix] into filesDir/[zipName].
     * Returns the zip, or null when there is no such log file or the zip cannot be written.
     */
    fun archiveFile(context: Context, prefix: String, zipName: String): File? {
        val logFiles = context.filesDir.listFiles { file ->
            file.isFile && file.name.startsWith(prefix) && file.name.endsWith(".log")
        }?.sortedBy { it.name }.orEmpty()
        if (logFiles.isEmpty()) return null
        val zipFile = File(context.filesDir, zipName)
        return if (writeZip(zipFile, logFiles)) zipFile else null
    }

    /** Zips [files] (those that exist) into filesDir/[zipName]; false when writing fails. */
    fun zipFiles(context: Context, zipName: String, files: List<File>): Boolean =
        writeZip(File(context.filesDir, zipName), files.filter { it.exists() })

    private fun writeZip(zipFile: File, files: List<File>): Boolean = try {
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            for (file in files) {
                zip.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        true
    } catch (e: Exception) {
        AppLog.logError("Exception zipping ${zipFile.name}: $e")
        false
    }
}
