/*
 * Accepts a Destination and ignores it, so calling it has no effect.
 */
package app.rendavo

import nl.talririx.fmcore.models.data.destinations.Destination

class DestinationLambda : (Destination) -> Unit
{
    override fun invoke(p1: Destination)
    {
    }
}
