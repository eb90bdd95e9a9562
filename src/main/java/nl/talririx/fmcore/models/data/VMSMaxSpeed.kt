/*
 * Pairs a maximum speed with a red-ring flag, defaulting to 0 and false.
 */
package nl.talririx.fmcore.models.data

data class VMSMaxSpeed(
    val maxSpeed: Int = 0,
    val isRedRing: Boolean = false
)
