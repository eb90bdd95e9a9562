/*
 * Any nonzero kind strips whitespace from typed text, stores the result in a Compose state and
 * passes the stored value to a setter callback.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl

internal class TextFilterLambda(val kind: Int, val p0: Any?, val p1: Any?) : Function1<Any, Any?> {
    override fun invoke(arg: Any) = when (kind) {
        0 -> throw UnsupportedOperationException("LicensePlateDao_Impl runs its own queries")
        else -> {
            val setTextFilter = p0 as (String) -> Unit
            val textFilter = p1 as MutableState<String>
            val input = arg as String
            // Keeps only the characters that are not ignored
            textFilter.value = input.filterNot { it.isWhitespace() }
            // Example: the input " 12 ab " stores "12ab", and the setter receives "12ab".
            setTextFilter(textFilter.value)
        }
    }
}
