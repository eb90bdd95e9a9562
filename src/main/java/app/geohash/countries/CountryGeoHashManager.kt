/*
 * Finds which supported countries contain a given geohash. The country list is parsed once from a
 * raw resource in a background coroutine started at construction. Both that load and every lookup
 * lock the instance, so a lookup waits while the load is adding entries. A lookup that runs before
 * the load has started sees an empty list and returns an empty set.
 */
package app.geohash.countries

import android.content.Context
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import valretec.ValreTecParser
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.country.ValreTec
import rge.tech.usuarios.R

internal class CountryGeoHashManager(context: Context) {

    companion object : SingletonHolder<CountryGeoHashManager>(::CountryGeoHashManager)

    private val supportedCountries = Collections.synchronizedList(mutableListOf<ValreTec>())

    init {
        launchInScope(Dispatchers.IO) {
            synchronized(this@CountryGeoHashManager) {
                supportedCountries.addAll(
                    ValreTecParser.parse(
                        context.resources.openRawResource(R.raw.supported_countries)
                    )
                )
            }
        }
    }

    /**
     * Country codes are collected in a set first. Because of the break after the first matching
     * hash, a geohash inside three of one country's cells still yields that code once. Each code
     * is then mapped to an id.
     */
    fun findCountryIds(geoHash: GeoHash): HashSet<Int> {
        val countryCodes = HashSet<String>()
        synchronized(this) {
            supportedCountries.forEach { country ->
                for (hash in country.geoHashes) {
                    if (geoHash.within(hash)) {
                        countryCodes.add(country.countryCode)
                        break
                    }
                }
            }
        }

        return HashSet<Int>().apply {
            countryCodes.forEach { code ->
                val countryId = UserCountries.fromCountryCode(code)
                // Ids equal to 37 returned by the mapping are left out of the result.
                if (countryId != 37) {
                    add(countryId)
                }
            }
        }
    }
}
