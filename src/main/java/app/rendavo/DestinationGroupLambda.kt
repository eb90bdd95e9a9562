/*
 * Accepts a DestinationGroup and ignores it, so calling it has no effect.
 */
package app.rendavo

import nl.talririx.fmcore.data.enums.DestinationGroup

class DestinationGroupLambda : (DestinationGroup) -> Unit
{
    override fun invoke(p1: DestinationGroup)
    {
    }
}
