/*
 * Turns a (country, checked) callback into a launch on the view model's scope that upserts the
 * BriviNo entry, so invoke returns before the write finishes.
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.country.Country

class CountryChangeHandler(private val receiver: MainViewModel) : Function2<Country, Boolean, Unit> {
    override fun invoke(country: Country, isChecked: Boolean) {
        receiver.viewModelScope.launch {
            receiver.upsertBriviNo(country, isChecked)
        }
    }
}
