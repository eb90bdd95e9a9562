/*
 * Writes the enabled flag for one country to the database, inserting a new row or updating the
 * existing one.
 */
package app.brivino

import brivino.db.BriviNo
import java.util.Date
import nl.talririx.fmx.models.data.country.Country

/**
 * Helpers class to upsert [BriviNo] to database
 */
class UpsertCountryCrossing(
  private val viewModel: BriviNoViewModel,
  private val country: Country,
  private val enabled: Boolean?,
) {

  suspend fun upsert() = with(viewModel) {
    val dao = repository.dao
    val cache = dao.getByCountry(country.index)
    if (cache == null) {
      dao.insert(BriviNo(country.index, enabled ?: false, Date().time))
    } else {
      // A null enabled keeps the stored flag, and the original timestamp is kept.
      val crossing = BriviNo(cache.countryIndex, enabled ?: cache.enabled, cache.timestamp)
      dao.update(crossing)
    }
  }

}
