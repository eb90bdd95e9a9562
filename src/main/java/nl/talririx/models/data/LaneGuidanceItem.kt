/*
 * One lane arrow's direction, with a mutable flag for whether it is highlighted.
 */
package nl.talririx.models.data

import nl.talririx.fmcore.models.enums.NavigationDirectionType

data class LaneGuidanceItem(
    val directionType: NavigationDirectionType,
    var isActive: Boolean
)
