/*
 * Records whether a country has been crossed, using the country's index as the lookup key. When no
 * row exists, it inserts one stamped with the current epoch milliseconds. Otherwise it writes a
 * row with the new flag. The lookup and the write are two separate DAO calls.
 */
package app.main.ui

import java.util.Date
import brivino.db.BriviNo
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.country.Country

internal suspend fun upsertBriviNoCoroutine(viewModel: MainViewModel, country: Country, crossed: Boolean) {
    val existing = viewModel.briviNoRepository.dao.findByCountryIndex(country.index)
    if (existing == null) {
        viewModel.briviNoRepository.dao.insert(BriviNo(country.index, crossed, Date().time))
    } else {
        // Keep the original timestamp when updating an existing crossing
        viewModel.briviNoRepository.dao.update(
            BriviNo(existing.countryIndex, crossed, existing.timestamp)
        )
    }
}
