/*
 * Keeps a fixed list of country entries, fills their disabled flags from stored records and writes
 * toggles back. State lives in _state, exposed read-only as uiState. fetchCountries marks loading,
 * copies stored flags onto the entries and clears loading; a toggle stores the negated flag, then
 * launches a new fetch so the list follows storage.
 */
package app.composables2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivino.db.BriviNo
import app.crossing.BriviNoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DisabledCountriesViewModel @Inject constructor(
    application: Application,
    private val repository: BriviNoRepository
) : ViewModel() {

    private val _state = MutableStateFlow(DisabledCountriesUIState())

    val uiState = _state.asStateFlow()

    /**
     * Defaults to nine country ids, all with disabled false, with loading set until the first
     * fetch finishes.
     */
    data class DisabledCountriesUIState(
        val allCountries: List<BriviNo> = listOf(
            BriviNo(0, false),
            BriviNo(1, false),
            BriviNo(13, false),
            BriviNo(23, false),
            BriviNo(12, false),
            BriviNo(34, false),
            BriviNo(9, false),
            BriviNo(33, false),
            BriviNo(37, false)
        ),
        val isLoading: Boolean = true
    )

    init {
        viewModelScope.launch {
            fetchCountries()
        }
    }

    private suspend fun fetchCountries() {
        val currentCountries: List<BriviNo> = _state.value.allCountries
        _state.value = DisabledCountriesUIState(
            allCountries = currentCountries,
            isLoading = true
        )

        // Copies the stored disabled flag onto each listed country
        val freshCountries = uiState.value.allCountries.onEach {
            // onEach changes the existing entries in place and returns the same list; an id with
            // no stored record keeps its current flag.
            val briviNo = repository.dao.findByCountryId(it.countryId)
            if (briviNo != null) {
                it.disabled = briviNo.disabled
            }
        }

        _state.value = DisabledCountriesUIState(
            allCountries = freshCountries,
            isLoading = false
        )
    }

    fun onToggleDisabledCountry(briviNo: BriviNo) {
        viewModelScope.launch {
            toggleDisabledCountry(briviNo)
        }
    }

    private suspend fun toggleDisabledCountry(briviNo: BriviNo) {
        val existingCountry = repository.dao.findByCountryId(briviNo.countryId)

        if (existingCountry == null) {
            repository.dao.insert(BriviNo(briviNo.countryId, !briviNo.disabled))
        } else {
            // An update keeps the stored timeOfCrossingBorder and changes only the flag, so an
            // entry shown as false is written as true.
            repository.dao.update(BriviNo(briviNo.countryId, !briviNo.disabled, existingCountry.timeOfCrossingBorder))
        }
        viewModelScope.launch {
            fetchCountries()
        }
    }
}
