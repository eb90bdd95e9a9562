/*
 * Turns contacts with postal addresses into navigation destinations for a search string. It first
 * checks the PRO guard and the contacts permission, and returns an empty list for strings shorter
 * than two characters. It then fetches up to two matching contacts, builds an address text for
 * each and geocodes it to attach coordinates.
 */
package app.contacts

import android.Manifest
import android.content.Context
import app.location3.toGoogleLatLng
import app.navigation.destinations.NavigationDestinationsDataSource
import app.permissions.PermissionChecker
import app.guard.ContextGuard
import app.sources.DestinationsSearchSource
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.utils.exception.GenericException

class ContactDestinationResolver(private val context: Context, private val dataSource: ContactAddressDataSource, private val geocoder: NavigationDestinationsDataSource, private val proChecker: ContextGuard) : DestinationsSearchSource {
    override suspend fun getDestinationsForSearchString(searchString: String): Result<List<Destination>> {
        if (!proChecker.allows(context)) {
            return Result.failure(GenericException("User is not PRO"))
        } else if (PermissionChecker.isDenied(context, Manifest.permission.READ_CONTACTS)) {
            return Result.failure(GenericException("Contacts permission was not granted."))
        } else if (searchString.length < 2) {
            // Return empty list when searchString less than 2 characters
            return Result.success(emptyList())
        } else {
            // A failed contact lookup passes through map as the same failure. The inner
            // searchString shadows the parameter, while this.searchString below sets the
            // Destination property.
            return dataSource.getContactAddressData(searchString, 2).map { addresses ->
                addresses.map { addressData ->
                    val searchString = "${addressData.street}${addressData.city?.let { ", $it" } ?: ""}"
                    // For street "Main St 1" and city "Utrecht" the geocoded text is "Main St 1,
                    // Utrecht"; with no city it is just the street.
                    val location = geocodeAddress(searchString)
                    Destination().apply {
                        name = addressData.name
                        locationName = addressData.name
                        this.searchString = searchString
                        details = searchString
                        destinationGroupEnum = DestinationGroup.CONTACTS.databaseEnum
                        // Coordinates stay null when geocoding gives no single match.
                        destinationLatitude = location?.latitude
                        destinationLongitude = location?.longitude
                    }
                }
            }
        }
    }

    /**
     * Only an unambiguous answer counts: an empty list, two or more results, or a failure all give
     * null.
     */
    private suspend fun geocodeAddress(address: String): LatLng? {
        return geocoder.getDestinationsForSearchString(address)
                .getOrNull()
                ?.takeIf { it.size <= 1 }
                ?.firstOrNull()
                ?.getLocation()
                ?.toGoogleLatLng()
    }
}
