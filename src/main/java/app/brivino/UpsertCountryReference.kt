/*
 * Callable that, given a country and a nullable flag, launches in the view model's scope and calls
 * upsert on an UpsertCountryCrossing built from them.
 */
package app.brivino

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.fmx.models.data.country.Country

class UpsertCountryReference(
    private val receiver: BriviNoViewModel
) : (country: Country, setAsReference: Boolean?) -> Unit {
    override fun invoke(p1: Country, p2: Boolean?) {
        receiver.viewModelScope.launch {
            UpsertCountryCrossing(
                viewModel = receiver,
                country = p1,
                action = p2
            ).upsert()
        }
    }
}
