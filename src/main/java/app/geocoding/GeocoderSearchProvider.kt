/*
 * Turns a free-text search into destinations with the Android platform Geocoder, returning errors
 * as Result values instead of throwing.
 */
package app.geocoding

import android.content.Context
import android.location.Geocoder
import app.sources.DestinationsSearchSource
import java.util.Locale
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.utils.exception.GenericException

class GeocoderSearchProvider(private val context: Context, private val locale: Locale): DestinationsSearchSource {

    override suspend fun getDestinationsForSearchString(searchString: String): Result<List<Destination>> {
        // Inputs of zero or one character, such as "a", return an empty success without calling
        // the geocoder.
        if (searchString.length < 2) {
            return Result.success(emptyList())
        }
        if (Geocoder.isPresent()) {
            return try {
                // At most 5 matches are requested, and a null answer counts as no matches.
                val result = Geocoder(context, locale).getFromLocationName(searchString, 5) ?: emptyList()
                Result.success(result.map {
                    Destination.getDestinationFromAddress(it)
                })
            } catch (e: Throwable) {
                // Any Throwable from the lookup or from the mapping, such as an I/O error, becomes
                // Result.failure.
                Result.failure(e)
            }
        } else {
            return Result.failure(GenericException("Geocoder not present."))
        }
    }

}
