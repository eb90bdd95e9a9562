/*
 * Turns a list of AlertC codes into a comma-separated cause text in the user's language and
 * country, then appends a free-text reason. buildCauseSummary builds placeholder SQL from the
 * codes, queries under a lock, and reads the result column through readStringList. The helper is
 * created on first use, and the database is closed after every query. FACTORY supplies instances
 * through DatabaseConstructor.
 */
package app.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.analytics.getUserSettings
import app.lazy.SingletonHolder
import app.log2.AppLog
import java.util.Locale
import localdb.AlertCodesDbHelper

class AlertCTranslations(private val context : Context) {
    
    class InstanceHolder(creator: (Context) -> AlertCTranslations) : SingletonHolder<AlertCTranslations>(creator)

    /**
     * Serializes open, query and close within one instance, so one call cannot close a handle that
     * another call is still using.
     */
    private val lock = Any()
    private val database by lazy { AlertCodesDbHelper(context) }

    fun buildCauseSummary(reason: String?, alertCodes: List<String>, isPremium : Boolean): String {
        val settings = getUserSettings()
        val languageCode = settings.languageCode()
        val countryCode = settings.countryCode().lowercase(Locale.getDefault())

        var s = ""
        var translatedAlertCodes: List<String> = arrayListOf()

        // With no codes there is no query, so the result comes from the reason alone.
        if (alertCodes.size != 0) {
            var whereStatement = "AlertC IN ("
            // Results follow the order of alertCodes
            var orderStatement = "ORDER BY CASE AlertC"
            // For codes [A, B] this builds "AlertC IN (?,?)" and "ORDER BY CASE AlertC WHEN ? THEN
            // 0 WHEN ? THEN 1 END". A duplicated code takes its first index.
            for (i in alertCodes.indices) {
                val suffix = if (i != alertCodes.size - 1) "," else ""
                whereStatement += "?$suffix"
                orderStatement += " WHEN ? THEN $i"
            }
            whereStatement += ")"
            orderStatement += " END"

            synchronized(lock) {
                val db: SQLiteDatabase? = database.writableDatabase
                if (db != null) {
                    try {
                        val query = ("SELECT DISTINCT Oorzaak FROM alertc_vertalingen WHERE TaalCode = ? AND LandCode = ? AND $whereStatement $orderStatement")
                        // The arguments follow the placeholder order: language, country, the IN
                        // list, then the CASE list. That is why alertCodes appears twice, and [A,
                        // B] gives six arguments.
                        val args: Array<String> = arrayOf(languageCode, countryCode) + alertCodes + alertCodes
                        val cursor: Cursor = db.rawQuery(query, args)
                        translatedAlertCodes = readStringList(cursor)
                    } catch (ex: SQLiteException) {
                        AppLog.logError("Exception while getting AlertC codes: $ex")
                    } finally {
                        db.close()
                    }
                }
            }
        }

        for ((index, description) in translatedAlertCodes.withIndex()) {
            s += description
            if (translatedAlertCodes.indices.contains(index + 1)) {
                s += ", "
            }
        }

        // The reason is added only if it is non-empty and not already inside the joined causes.
        // For example, causes "Accident, Jam" with reason "Jam" stay unchanged.
        if (reason != null && reason.isNotEmpty() && !s.contains(reason)) {
            s += if (s.isEmpty()) {
                if (isPremium)
                    reason
                else
                    reason
            } else {
                if (isPremium)
                    ", $reason"
                else
                    "$reason${if (s.isEmpty()) "" else ""}"
            }
        }

        return s
    }

    companion object {

        val FACTORY = InstanceHolder(DatabaseConstructor)

        /**
         * Reads column 0 of each row and always closes the cursor. An empty cursor gives an empty
         * list. A null value or a read error stops the loop, is logged, and keeps the rows read so
         * far.
         */
        fun readStringList(cursor: Cursor): ArrayList<String> {
            val result: ArrayList<String> = ArrayList()
            try {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val element = cursor.getString(0)!!
                    result.add(element)
                    cursor.moveToNext()
                }
            } catch (ex: Exception) {
                AppLog.logError("Exception creating causes list: $ex")
            } finally {
                cursor.close()
            }

            return result
        }

    }

}
