/*
 * Wraps one text-change step as a (String) -> Unit. Each call stores the text, validates it as the
 * phone number against the fixed country and query, then forwards it.
 */
package composables.texts

import android.content.Context
import androidx.compose.runtime.MutableState
import nl.talririx.fmx.models.data.country.Country

class SearchQueryHandler(
    private val onSubmit: (String) -> Unit,
    private val queryState: MutableState<String>,
    private val item: Country,
    private val query: String,
    private val context: Context,
    private val onQueryChanged: (String) -> Unit,
    private val focusState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Stored first, so queryState already holds the new text when validation and onSubmit run.
        queryState.value = text
        validatePhoneNumber(item, query, context, onQueryChanged, focusState, phoneNumber = text)
        onSubmit(text)
    }
}
