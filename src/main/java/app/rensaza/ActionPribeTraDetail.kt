/*
 * Packages one PribeTraListItem as a navigation action from the PribeTra list screen to its detail
 * screen, as PribeTraActionLambda does before calling navigateSafelyWithAnimation. The action id
 * picks the route, arguments builds a Bundle holding the item under the "pribeTraItem" key, and
 * equality, hash and text rest on the item alone.
 */
package app.rensaza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import rge.tech.usuarios.R

/**
 * @param[pribeTraItem] the [PribeTraListItem] handed to the detail screen
 */
class ActionPribeTraDetail(
  val pribeTraItem: PribeTraListItem
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_pribeTraListFragment_to_pribeTraDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is chosen from the declared type PribeTraListItem, not from the runtime
      // instance, so every call takes the same path.
      if (Parcelable::class.java.isAssignableFrom(PribeTraListItem::class.java)) {
        result.putParcelable("pribeTraItem", this.pribeTraItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PribeTraListItem::class.java)) {
        result.putSerializable("pribeTraItem", this.pribeTraItem as Serializable)
      } else {
        throw UnsupportedOperationException(PribeTraListItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ActionPribeTraDetail
    if (pribeTraItem != other.pribeTraItem) return false

    return true
  }

  public override fun hashCode(): Int = pribeTraItem.hashCode()

  public override fun toString(): String =
      "ActionPribeTraListFragmentToPribeTraDetailFragment(pribeTraItem=" + pribeTraItem +
      ")"
}
