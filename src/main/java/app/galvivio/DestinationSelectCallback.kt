/*
 * A function object whose invoke accepts a destination and does nothing with it.
 */
package app.galvivio

import nl.talririx.fmcore.models.data.destinations.Destination

internal class DestinationSelectCallback : (Destination) -> Unit {
    override fun invoke(p1: Destination) {
    }
}
