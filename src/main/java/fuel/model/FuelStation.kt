/*
 * Describes one fuel station with its place, services, fuels and opening hours, and spells out
 * equality, hashing and text form by hand over all nine properties.
 */
package fuel.model

import android.location.Location
import fuel.enums.StationService
import nl.talririx.fmcore.models.data.opening_hour.OpeningHour

data class FuelStation(
    val id: Int,
    @JvmField
    val location: Location,
    @JvmField
    val name: String,
    val address: String,
    val country: String,
    val services: List<StationService>,
    val fuels: List<Fuel>,
    val openingHours: List<OpeningHour>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelStation) return false
        // The id is checked first; the lists compare element by element in order, so the same
        // fuels in another order make two stations unequal.
        if (id != other.id) return false
        if (location != other.location) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (country != other.country) return false
        if (services != other.services) return false
        if (fuels != other.fuels) return false
        if (openingHours != other.openingHours) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same properties equals checks, so equal stations hash alike; e.g. id 1 starts
        // at 1, then becomes 31 plus location's hash.
        var result = id.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + fuels.hashCode()
        result = 31 * result + openingHours.hashCode()
        return result
    }

    override fun toString(): String {
        return "FuelStation(id=$id, location=$location, name=$name, address=$address, country=$country, services=$services, fuels=$fuels, openingHours=$openingHours)"
    }
}
