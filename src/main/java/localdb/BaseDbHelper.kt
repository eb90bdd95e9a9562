/*
 * Keeps a SQLite database file in step with a zipped copy shipped in the app's assets.
 * isCopyNeeded checks whether the file exists and compares an integer version asset with the
 * version stored in default SharedPreferences. copyFromAssets overwrites the file with the zip's
 * first entry, then stores the asset version, so the next check returns false. The
 * SQLiteOpenHelper schema hooks are empty because the tables come from the asset.
 */
package localdb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import androidx.preference.PreferenceManager
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipInputStream

abstract class BaseDbHelper(
    val assetZipName: String,
    val assetVersionFileName: String,
    val dbName: String,
    val dbVersionPrefKey: String,
    val context: Context
) : SQLiteOpenHelper(context, dbName, null, 1) {

    /**
     * Final and empty, so no subclass builds tables here; they come from the copied file.
     */
    final override fun onCreate(db: SQLiteDatabase) {
    }

    /**
     * Tries three opens in turn: the normal writable open, a direct openDatabase on the same path
     * with NO_LOCALIZED_COLLATORS, then readableDatabase. It returns null only when all three
     * throw SQLiteException, so callers must handle null.
     */
    final override fun getWritableDatabase(): SQLiteDatabase? {
        return try {
            super.getWritableDatabase()
        } catch (e: SQLiteException) {
            AppLog.e("Exception while getting database: $e")
            try {
                val appLocation = context.getDatabasePath(dbName)
                val db = SQLiteDatabase.openDatabase(
                    appLocation.absolutePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
                )
                return db
            } catch (e: SQLiteException) {
                AppLog.e("Exception while opening database: $e")
                try {
                    val db = readableDatabase
                    return db
                } catch (e: SQLiteException) {
                    AppLog.e("Exception while opening database: $e")
                }
            }
            return null
        }
    }

    /**
     * Checks whether the database has to be copied from the assets.
     * @return true if the database is missing or its version differs from the asset version, false otherwise
     */
    fun isCopyNeeded(): Boolean {
        try {
            val file = File(context.getDatabasePath(dbName).absolutePath)
            // readAssetFile is called only when the file exists. A key that was never written
            // reads as 0, so asset version 5 against stored 0 means a copy is needed.
            if (!file.exists() || readAssetFile() != PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt(dbVersionPrefKey, 0)
            ) {
                val message = "[$TAG] $assetZipName database not up to date, attempting copy from assets"
                AppLog.logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.w("Exception logging to firebase crashlytics", e)
                }
                return true
            } else {
                val message = "[$TAG] $assetZipName database is up to date"
                AppLog.logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.w("Exception logging to firebase crashlytics", e)
                }
                return false
            }
        } catch (ex: Exception) {
            // Any exception, for example an IOException or NumberFormatException from
            // readAssetFile, is logged and falls through to false, so no copy is requested.
            AppLog.e(
                "[$TAG] $assetZipName failed to copy correctly. " + ex
                    .localizedMessage, ex
            )
        }
        return false
    }

    /**
     * Copy the database into internal memory
     */
    @Throws(IOException::class)
    fun copyFromAssets() {
        var i: Int
        val BUFFER_SIZE = 1024
        val buffer = ByteArray(BUFFER_SIZE)
        try {
            val file = File(context.getDatabasePath(dbName).absolutePath)
            // Opening and closing readableDatabase first creates the database directory and an
            // empty file, so the output stream below has somewhere to write.
            if (!file.exists()) {
                this.readableDatabase.close()
            }
            val stream = context.assets.open(assetZipName)
            var zsStream: ZipInputStream? = ZipInputStream(stream)
            try {
                val entry = zsStream!!.nextEntry
                if (entry == null) {
                    zsStream = null
                }
                // Only the first zip entry is copied. FileOutputStream truncates the existing
                // file, so that entry replaces the old database rather than being appended to it.
                val outFileStream = FileOutputStream(
                    context.getDatabasePath(dbName).absolutePath
                )
                try {
                    // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                    // entry.
                    while (zsStream!!.read(buffer).also { i = it } > 0) {
                        outFileStream.write(buffer, 0, i)
                    }
                    outFileStream.flush()
                } finally {
                    outFileStream.close()
                }
            } finally {
                (zsStream ?: stream).close()
            }
            // The version is saved only after the bytes are written. If the copy throws, the old
            // value stays and the mismatch remains for the next isCopyNeeded check.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(dbVersionPrefKey, readAssetFile()).commit()
            val message = "[$TAG] Completed upgrade of $assetZipName"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.w("Exception logging to firebase crashlytics", e)
            }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException, such as a missing zip asset, is swallowed here; other
            // IOExceptions reach the caller, as @Throws declares.
            AppLog.e(e.message)
        }
    }

    /**
     * reads the assets folder and returns the version that is found here as number
     * @return the version number from the asset
     * @throws IOException
     */
    @Throws(IOException::class)
    fun readAssetFile(): Int {
        val assetStream = context.assets.open(assetVersionFileName)
        val ir = InputStreamReader(assetStream)
        val reader = BufferedReader(ir, 1024)
        // The first line of the version asset must be a plain integer such as "3"; anything else,
        // or an empty file, throws NumberFormatException.
        val version = Integer.parseInt(reader.readLine())
        reader.close()
        ir.close()
        assetStream.close()
        return version
    }

    final override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Nothing to do here
    }

    companion object {
        const val TAG = "BaseDbHelper"
    }
}
