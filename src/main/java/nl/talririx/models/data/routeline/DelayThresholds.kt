/*
 * Holds two integer delay limits, a medium one and a high one.
 */
package nl.talririx.models.data.routeline

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DelayThresholds(
        val mediumThreshold: Int,
        val highThreshold: Int)
