package app.main.ui

import androidx.lifecycle.viewModelScope
import app.crossing.BriviNoRepository
import app.di2.LoopComponent
import app.preferences.ext.getDataStore2
import app.settings2.PreferencesStore
import brivino.db.BriviNo
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.country.Country

/** The app's settings, as the main screen's view model saves them (the exit dialog's choice). */
val MainViewModel.preferences: PreferencesStore
    get() = PreferencesStore(application.getDataStore2())

/** The border crossings the app stores; the main screen's border-crossing sheet reads and sets them. */
val MainViewModel.briviNoSettings: BriviNoRepository
    get() = LoopComponent.briviNoRepository(getApplication())

/**
 * The border-crossing sheet's "don't show for this country" switch: stores the country with the
 * flag, keeping the time of an earlier crossing when the country is stored already.
 */
fun MainViewModel.upsertBriviNoForCountry(country: Country, disabled: Boolean) {
    val dao = briviNoSettings.dao
    viewModelScope.launch {
        val existing = dao.findByCountryId(country.index)
        if (existing == null) {
            dao.insert(BriviNo(country.index, disabled, System.currentTimeMillis()))
        } else {
            dao.update(existing.copy(disabled = disabled))
        }
    }
}
