/*
 * Wraps a country pick as a (Country) -> Unit. Each call hands the country to onResult, then
 * validates with the stored item, query and the picked country.
 */
package composables.texts

import android.content.Context
import androidx.compose.runtime.MutableState
import nl.talririx.fmx.models.data.country.Country

class SearchSubmitHandler(
    private val onResult: (Country) -> Unit,
    private val item: Country,
    private val query: String,
    private val context: Context,
    private val onQueryChanged: (String) -> Unit,
    private val state: MutableState<Boolean>
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        // The result callback runs before validation, not after it.
        onResult(country)
        validatePhoneNumber(item, query, context, onQueryChanged, state, country)
    }
}
