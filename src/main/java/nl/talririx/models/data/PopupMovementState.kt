/*
 * Mutable popup movement state and height, starting uninitialized at height zero.
 */
package nl.talririx.models.data

import nl.talririx.models.enums.State

data class PopupMovementState(
    var state: State = State.UNINITIALIZED,
    var height: Int = 0
)
