package nl.talririx.fmcore.models.data.cits

import android.content.Context
import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import rge.tech.usuarios.R

/**
 * An off-street parking from the C-ITS back end. A capacity of -1 means the number of free
 * spaces is unknown; dimension and weight limits of 0 or less mean no limit.
 */
@Parcelize
class QualaLin(
    val id: String,
    val name: String?,
    val address: String?,
    val location: Location?,
    val capacity: Int = -1,
    val totalCapacity: Int = 0,
    val maxHeightCm: Int = 0,
    val maxWidthCm: Int = 0,
    val maxWeightKg: Int = 0,
    val isExitPossible: Boolean = false,
    val prices: List<QualaLinPrice> = emptyList(),
    /** Opening hours keyed by ISO day of week, 1 = Monday to 7 = Sunday. */
    val openingHours: Map<Int, String> = emptyMap(),
) : Parcelable {

    val maxHeightM: Float
        get() = maxHeightCm / 100f

    fun getPricingDescription(context: Context): String? {
        if (prices.isEmpty()) {
            return null
        }
        return prices.joinToString("\n") { it.toString(context) }
    }

    fun getLocalizedOpeningHours(context: Context): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        for ((day, hours) in openingHours.toSortedMap()) {
            val dayName = DAY_NAMES.getOrNull(day - 1) ?: continue
            result[context.getString(dayName)] = hours
        }
        return result
    }

    fun getShortDescription(context: Context): String {
        return listOfNotNull(
            context.getString(R.string.common_off_street_parking),
            name?.takeIf { it.isNotBlank() },
            address?.takeIf { it.isNotBlank() },
        ).joinToString(", ")
    }

    private companion object {
        val DAY_NAMES = intArrayOf(
            R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday,
            R.string.friday, R.string.saturday, R.string.sunday,
        )
    }
}
