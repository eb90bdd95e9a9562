/*
 * Picks one of three actions by the index fixed at construction. Index 0 parses a String into a
 * FleetCompany, 1 cancels a ConfirmationDialog, and any other index renders a Network as a string.
 * p1 must match that type, or the cast throws.
 */
package util.lambdas

import android.net.Network
import app.dialog.ConfirmationDialog
import nl.talririx.models.fleet.FleetCompany

class IndexedFunction(private val index: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? =
        when (index) {
            0 -> {
                val string = p1 as String
                FleetCompany.fromString(string)
            }
            1 -> {
                val dialog = p1 as ConfirmationDialog
                dialog.cancel()
            }
            else -> {
                val network = p1 as Network
                "$network"
            }
        }
}
