/*
 * Packs two unrelated callbacks into one function type, chosen by variant. Variant 0 records a nav
 * item selection on the settings view model and navigates to the item's key. Any other variant
 * runs a SQL query on a SQLite connection and maps each row to an HmpRecord. What first and second
 * hold depends on the variant.
 */
package app.settings.navigation

import androidx.navigation.NavHostController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import hmp.HmpRecord
import settings.SettingsViewModel

/**
 * For variant 0, first is a SettingsViewModel and second a NavHostController. Otherwise first is
 * the SQL text and second an ArrayList of string arguments.
 */
class NavigationOrQueryLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (variant) {
            0 -> {
                val item = param as NavItem
                val viewModel = first as SettingsViewModel
                // The view model is updated before the controller navigates.
                viewModel.navigateTo(item)
                val navController = second as NavHostController
                navController.navigateToRouteWithOptions(item.key)
                Unit
            }
            else -> {
                // param must be an open SQLiteConnection, and the prepared statement is owned here
                // until the finally block closes it.
                val statement = (param as SQLiteConnection).prepare(first as String)
                // SQLite bind indexes start at 1, so list element 0 fills parameter 1, and an
                // empty list binds nothing.
                try {
                    (second as ArrayList<String>).forEachIndexed { index, value ->
                        statement.bindText(index + 1, value)
                    }
                    // Column indexes are looked up once by name, before any row is read, and
                    // getColumnIndexOrThrow throws if the result set lacks any of these columns.
                    val hmpIndex = getColumnIndexOrThrow(statement, "hmp")
                    val wegIndex = getColumnIndexOrThrow(statement, "weg")
                    val baanIndex = getColumnIndexOrThrow(statement, "baan")
                    val letterIndex = getColumnIndexOrThrow(statement, "letter")
                    val baanLetterIndex = getColumnIndexOrThrow(statement, "baan_letter")
                    val maxSpeedDayIndex = getColumnIndexOrThrow(statement, "maxsnelheid_overdag")
                    val maxSpeedNightIndex = getColumnIndexOrThrow(statement, "maxsnelheid_snachts")
                    val maxSpeedVariableIndex = getColumnIndexOrThrow(statement, "maxsnelheid_variabel")
                    val latitudeIndex = getColumnIndexOrThrow(statement, "latitude")
                    val longitudeIndex = getColumnIndexOrThrow(statement, "longitude")
                    val geoHashIndex = getColumnIndexOrThrow(statement, "geohash")
                    val bearing1Index = getColumnIndexOrThrow(statement, "bearing1")
                    val bearing2Index = getColumnIndexOrThrow(statement, "bearing2")
                    val destination = ArrayList<HmpRecord>()
                    // step returns true while a row is available, so an empty result yields an
                    // empty list, not null.
                    while (statement.step()) {
                        // Nullable fields check isNull before reading, so a NULL becomes null
                        // rather than a number: a NULL bearing1 gives null, a stored 270 gives
                        // 270. Integer columns are read as Long and narrowed to Int, and hmp is
                        // read as a double and narrowed to Float.
                        val record = HmpRecord(
                            hmp = statement.getDouble(hmpIndex).toFloat(),
                            road = statement.getText(wegIndex),
                            baan = statement.getText(baanIndex),
                            roadLetter = statement.getText(letterIndex),
                            baanLetter = if (statement.isNull(baanLetterIndex)) null else statement.getText(baanLetterIndex),
                            maxSpeedDay = if (statement.isNull(maxSpeedDayIndex)) null else statement.getLong(maxSpeedDayIndex).toInt(),
                            maxSpeedNight = if (statement.isNull(maxSpeedNightIndex)) null else statement.getLong(maxSpeedNightIndex).toInt(),
                            maxSpeedVariable = if (statement.isNull(maxSpeedVariableIndex)) null else statement.getLong(maxSpeedVariableIndex).toInt(),
                            latitude = statement.getDouble(latitudeIndex),
                            longitude = statement.getDouble(longitudeIndex),
                            geohash = statement.getText(geoHashIndex),
                            bearing1 = if (statement.isNull(bearing1Index)) null else statement.getLong(bearing1Index).toInt(),
                            bearing2 = if (statement.isNull(bearing2Index)) null else statement.getLong(bearing2Index).toInt()
                        )
                        destination.add(record)
                    }
                    // The list is returned as Any?, so callers cast it back to a list of
                    // HmpRecord.
                    destination
                } finally {
                    // Runs even when a cast, a bind, a missing column or a row read throws, so the
                    // statement is always released.
                    statement.close()
                }
            }
        }
    }
}
