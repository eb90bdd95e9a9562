/*
 * Holds the navigation argument for a details screen: one list item stored in a Bundle under the
 * key "pribeTraItem". Equality and hash code depend only on that item, so two instances wrapping
 * equal items compare equal. `fromBundle` is the only way shown here to rebuild the arguments. It
 * sets the bundle's class loader, checks the key and the item type, and then reads and null-checks
 * the value.
 */
package app.rensaza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import java.io.Serializable

class PribeTraDetailsArgs(val historyItem: PribeTraListItem): NavArgs {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PribeTraDetailsArgs -> false
        historyItem != other.historyItem -> false
        else -> true
    }

    override fun hashCode() = historyItem.hashCode()

    override fun toString() = "PribeTraDetailsFragmentArgs(pribeTraItem=$historyItem)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PribeTraDetailsArgs {
            // Set before any read so that unparcelling can resolve the app's own item class.
            bundle.classLoader = PribeTraDetailsArgs::class.java.classLoader
            val pribeTraItem = when {
                // A missing key fails first, with IllegalArgumentException, even before the type
                // check.
                bundle.containsKey("pribeTraItem").not() -> throw IllegalArgumentException("Required argument \"pribeTraItem\" is missing and does not have an android:defaultValue")
                // This tests the declared class, not the stored value, so it gives the same result
                // for every bundle.
                !Parcelable::class.java.isAssignableFrom(PribeTraListItem::class.java) && !Serializable::class.java.isAssignableFrom(PribeTraListItem::class.java) -> throw UnsupportedOperationException(PribeTraListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                else -> bundle.get("pribeTraItem") as PribeTraListItem? ?: throw IllegalArgumentException("Argument \"pribeTraItem\" is marked as non-null but was passed a null value.")
            }
            // A present but null value has already thrown above, so the item passed here is never
            // null.
            return PribeTraDetailsArgs(pribeTraItem)
        }
    }
}
