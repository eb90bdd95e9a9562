/*
 * Runs a caller-supplied SELECT on a connection and maps each row to a non-null IncidentDto using
 * named constructor arguments, reading the same columns with the same conversions as
 * IncidentSelectQuery. Strings are bound in list order from position 1. Column indexes are looked
 * up by name before stepping, and the statement is closed in finally.
 */
package incidents

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson

/**
 * args fill the ? placeholders by position, so their count and order must follow the SQL; an empty
 * list binds nothing, which suits SQL without parameters.
 */
internal class SelectIncidentsQuery(
    private val sql: String,
    private val args: List<String>,
) : (SQLiteConnection) -> List<IncidentDto> {
    override fun invoke(connection: SQLiteConnection): List<IncidentDto> {
        val stmt = connection.prepare(sql)
        return try {
            // Positions start at 1, matching SQLite's 1-based parameter numbering.
            var argIndex = 1
            for (arg in args) {
                stmt.bindText(argIndex, arg)
                argIndex++
            }
            // Indexes are resolved by name once, so column order in the SQL does not matter, but a
            // column missing from the result makes this throw before any row is read.
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val latitudeIndex = getColumnIndexOrThrow(stmt, "latitude")
            val longitudeIndex = getColumnIndexOrThrow(stmt, "longitude")
            val bearing1Index = getColumnIndexOrThrow(stmt, "bearing1")
            val bearing2Index = getColumnIndexOrThrow(stmt, "bearing2")
            val cityIndex = getColumnIndexOrThrow(stmt, "city")
            val roadIndex = getColumnIndexOrThrow(stmt, "road")
            val directionTextIndex = getColumnIndexOrThrow(stmt, "directionText")
            val polylineJsonIndex = getColumnIndexOrThrow(stmt, "polylineJson")
            val countryIndex = getColumnIndexOrThrow(stmt, "country")
            val geoHashIndex = getColumnIndexOrThrow(stmt, "geoHash")
            val typeIndex = getColumnIndexOrThrow(stmt, "type")
            val alertCodesIndex = getColumnIndexOrThrow(stmt, "alertCodes")
            val freeTextIndex = getColumnIndexOrThrow(stmt, "freeText")
            val updateCountIndex = getColumnIndexOrThrow(stmt, "updateCount")
            val isRateAbleIndex = getColumnIndexOrThrow(stmt, "isRateAble")
            val shouldSignalIndex = getColumnIndexOrThrow(stmt, "shouldSignal")
            val extraJsonIndex = getColumnIndexOrThrow(stmt, "extraJson")
            val maxSpeedIndex = getColumnIndexOrThrow(stmt, "maxSpeed")
            val voiceOnlyTextIndex = getColumnIndexOrThrow(stmt, "voiceOnlyText")
            val apiSourceIndex = getColumnIndexOrThrow(stmt, "apiSource")
            val deepGeoHashIndex = getColumnIndexOrThrow(stmt, "deepGeoHash")
            val geoHashesIndex = getColumnIndexOrThrow(stmt, "geoHashes")
            val result = ArrayList<IncidentDto>()
            // Each step advances one row, and false ends the loop, so a query with no matches
            // returns an empty list.
            while (stmt.step()) {
                // Nullable columns test isNull first because getDouble, getLong and getText do not
                // return null for SQL NULL. Integer columns are narrowed with toInt, flags count
                // any nonzero value as true, and alertCodes and geoHashes are JSON array text
                // turned into lists by Gson.
                result.add(
                    IncidentDto(
                        id = stmt.getText(idIndex),
                        latitude = stmt.getDouble(latitudeIndex),
                        longitude = stmt.getDouble(longitudeIndex),
                        bearing1 = if (stmt.isNull(bearing1Index)) null else stmt.getDouble(bearing1Index),
                        bearing2 = if (stmt.isNull(bearing2Index)) null else stmt.getDouble(bearing2Index),
                        city = if (stmt.isNull(cityIndex)) null else stmt.getText(cityIndex),
                        road = if (stmt.isNull(roadIndex)) null else stmt.getText(roadIndex),
                        directionText = if (stmt.isNull(directionTextIndex)) null else stmt.getText(directionTextIndex),
                        polylineJson = stmt.getText(polylineJsonIndex),
                        country = stmt.getLong(countryIndex).toInt(),
                        geoHash = stmt.getText(geoHashIndex),
                        type = stmt.getLong(typeIndex).toInt(),
                        alertCodes =
                            Gson()
                                .fromJson(stmt.getText(alertCodesIndex), Array<String>::class.java)
                                .toList(),
                        freeText = if (stmt.isNull(freeTextIndex)) null else stmt.getText(freeTextIndex),
                        updateCount = stmt.getLong(updateCountIndex).toInt(),
                        isRateAble = stmt.getLong(isRateAbleIndex).toInt() != 0,
                        shouldSignal = stmt.getLong(shouldSignalIndex).toInt() != 0,
                        extraJson = if (stmt.isNull(extraJsonIndex)) null else stmt.getText(extraJsonIndex),
                        maxSpeed = if (stmt.isNull(maxSpeedIndex)) null else stmt.getLong(maxSpeedIndex).toInt(),
                        voiceOnlyText = if (stmt.isNull(voiceOnlyTextIndex)) null else stmt.getText(voiceOnlyTextIndex),
                        apiSource = stmt.getLong(apiSourceIndex).toInt(),
                        deepGeoHash = stmt.getText(deepGeoHashIndex),
                        geoHashes =
                            Gson()
                                .fromJson(stmt.getText(geoHashesIndex), Array<String>::class.java)
                                .toList(),
                    ),
                )
            }
            // The try expression yields result as the return value; finally still closes the
            // statement before the caller receives it.
            result
        } finally {
            stmt.close()
        }
    }
}
