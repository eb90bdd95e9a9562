/*
 * Describes the driving state with derived checks; the default state is IDLE rather than UNKNOWN.
 */
package nl.talririx.fmcore.models.enums

enum class DriveState {
    UNKNOWN,
    IDLE,
    IDLE_WHILE_DRIVING,
    DRIVING;

    companion object {
        /**
         * JvmStatic lets Java callers call DriveState.defaultState() without going through
         * Companion.
         */
        @JvmStatic
        fun defaultState() = IDLE
    }

    val isDriving: Boolean
        get() = this == DRIVING
    val isDrivingOrHasDriven: Boolean
        get() = this == DRIVING || this == IDLE_WHILE_DRIVING
    val isIdle: Boolean
        get() = this == IDLE
}
