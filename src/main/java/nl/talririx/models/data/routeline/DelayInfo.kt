/*
 * Holds a delay length in seconds, its DelayType, and an ARGB color int marked by @ColorInt.
 */
package nl.talririx.models.data.routeline

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DelayInfo(
        val delayInSeconds: Long,
        val delayType: DelayType,
        @ColorInt
        val delayColor: Int)
