/*
 * Interprets road name strings. It detects names that combine several roads and splits them into
 * parts, and treats a name as classified when a known letter is followed by a digit or when it is
 * all digits. It maps names to numeric type codes and pulls out the first run of digits.
 * ReportProximity uses it to match the user's road to a report's road and to decide which warning
 * checks apply.
 */
package app.progress

import android.text.TextUtils
import app.log2.AppLog
import java.util.Locale

internal object RoadNames {
    
    /**
     * Needs a space plus either a bracket pair or " - ": "A1 - A2" and "A1 (E19)" qualify, but
     * "Main Street" does not.
     */
    fun isMultiRoad(roadName: String?): Boolean {
        return roadName != null
            && roadName.contains(" ", false)
            && ((roadName.contains("(", false) && roadName.contains(")", false))
            || roadName.contains(" - ", false))
    }

    /**
     * Brackets are dropped and " - " becomes a space before splitting on single spaces, so "A1 -
     * A2" gives [A1, A2]; null gives null.
     */
    fun splitRoadNames(multiRoad: String?): Array<String>? {
        return if (multiRoad != null) {
            val modifiedRoad = multiRoad
                .replace("(", "")
                .replace(")", "")
                .replace(" - ", " ")
            modifiedRoad.split(" ").toTypedArray()
        } else {
            null
        }
    }

    
    @JvmStatic
    fun isKnownRoadPrefix(roadName: String?): Boolean {
        // "N201" and "12" count, but "Nieuweweg" does not, because its second character is not a
        // digit.
        return hasRoadPrefix(roadName, 'A') || hasRoadPrefix(roadName, 'N')
            || hasRoadPrefix(roadName, 'E') || hasRoadPrefix(roadName, 'R')
            || hasRoadPrefix(roadName, 'B') || hasRoadPrefix(roadName, 'S')
            || hasRoadPrefix(roadName, 'M') || hasRoadPrefix(roadName, 'I')
            || hasRoadPrefix(roadName, 'L') || hasRoadPrefix(roadName, 'D')
            || hasRoadPrefix(roadName, 'K') || isNumericRoad(roadName)
    }

    /**
     * Motorways and European roads (A and E numbers), where the traffic bar looks further ahead.
     */
    fun needsExtendedRange(roadName: String?): Boolean {
        return hasRoadPrefix(roadName, 'A') || hasRoadPrefix(roadName, 'E')
    }

    
    @JvmStatic
    fun parseRoadNumber(roadName: String): Int {
        // "A12b3" gives 12. A name without digits gives −1, and so does a run too long for Int,
        // because toInt throws and the error is logged.
        val characters = roadName.toCharArray()
        var numberStr = ""
        var foundDigit = false
        // Takes the first run of digits in the road name
        for (character in characters) {
            val charStr = "" + character
            if (TextUtils.isDigitsOnly(charStr)) {
                numberStr = numberStr + character
                foundDigit = true
            } else if (foundDigit) break
        }
        if (!TextUtils.isEmpty(numberStr)) {
            try {
                return numberStr.toInt()
            } catch (e: Exception) {
                AppLog.logError("Expected an integer, but no integer found")
            }
        }
        return -1
    }

    fun getRoadType(roadName: String): Int {
        // Letter checks run first, so "A2" gives 0; "-" gives 7, an all-digit name like "12" gives
        // 8, and any other name, such as "Dorpsstraat", gives 6.
        return when {
            hasRoadPrefix(roadName, 'A') -> 0
            hasRoadPrefix(roadName, 'N') -> 1
            hasRoadPrefix(roadName, 'E') -> 2
            hasRoadPrefix(roadName, 'R') -> 3
            hasRoadPrefix(roadName, 'B') -> 4
            hasRoadPrefix(roadName, 'S') -> 5
            else -> when {
                hasRoadPrefix(roadName, 'M') -> 9
                hasRoadPrefix(roadName, 'I') -> 10
                hasRoadPrefix(roadName, 'L') -> 11
                hasRoadPrefix(roadName, 'D') -> 12
                hasRoadPrefix(roadName, 'K') -> 13
                "-" == roadName -> 7
                isNumericRoad(roadName) -> 8
                else -> 6
            }
        }
    }

    
    fun isNumericRoad(roadName: String?): Boolean {
        // Null and empty names are never numeric.
        return !TextUtils.isEmpty(roadName) && TextUtils.isDigitsOnly(roadName)
    }

    /**
     * The first letter is compared case-insensitively in the default locale, so "e19" matches 'E'.
     * The second character must be a digit, and names of one character never match.
     */
    fun hasRoadPrefix(roadName: String?, prefix: Char): Boolean {
        return if (roadName != null) {
            if (roadName.length > 1) {
                val locale = Locale.getDefault()
                val uppercaseRoad = roadName.uppercase(locale)
                if (uppercaseRoad[0] == prefix) {
                    val nextChar = roadName.substring(1, 2)
                    return TextUtils.isDigitsOnly(nextChar)
                }
            }
            false
        } else {
            false
        }
    }
}
