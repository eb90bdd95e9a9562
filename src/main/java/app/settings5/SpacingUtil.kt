/*
 * Inserts a space before every fourth character; for example, ABCDEFGHI becomes ABCD EFGH I.
 */
package app.settings5

internal object SpacingUtil {
    fun insertSpaces(s: String): String {
        var result = ""
        for (i in s.indices) {
            if (i > 0 && i % 4 == 0)
                result += " "
            result += s[i]
        }
        return result
    }
}
