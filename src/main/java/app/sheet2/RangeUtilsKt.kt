/*
 * Draws a random Float from a range, though nextDouble excludes its end.
 */
package app.sheet2

import kotlin.random.Random

const val DEFAULT_INDEX = 0

fun Random.lengthInRange(range: ClosedFloatingPointRange<Float>): Float = nextDouble(range.start.toDouble(), range.endInclusive.toDouble()).toFloat()
