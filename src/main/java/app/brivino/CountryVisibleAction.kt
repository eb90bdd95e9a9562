/*
 * Callable that reads the current country index when invoked, maps it to a Country and, in the
 * view model's scope, constructs an UpsertCountryCrossing for it with a null action.
 */
package app.brivino

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.fmx.models.data.country.Country

class CountryVisibleAction(val viewModel: BriviNoViewModel, val countryIndex: State<Int>) : () -> Unit {
    override fun invoke() {
        val country = Country.index(countryIndex.value)
        viewModel.viewModelScope.launch {
            UpsertCountryCrossing(
                viewModel = viewModel,
                country = country,
                action = null
            )
        }
    }
}
