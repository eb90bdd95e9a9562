package app.animations

import androidx.compose.ui.geometry.Offset
import app.sheet2.lengthInRange
import kotlin.random.Random

/** [BezierMath]'s unit cubic Bezier (P0 = zero, P3 = (1, 1)) on Offsets. */
object UnitBezierSolver {
    fun cubicBezierOffset(t: Float, p1: Offset, p2: Offset): Offset =
        unpack(BezierMath.cubicBezierOffset(t, pack(p1), pack(p2)))

    // Offsets travel packed as x in the high and y in the low 32 bits, as BezierMath reads them.
    private fun pack(o: Offset): Long =
        (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)

    private fun unpack(v: Long): Offset =
        Offset(Float.fromBits((v shr 32).toInt()), Float.fromBits((v and 0xffffffffL).toInt()))
}

/** A random factor in [range] (start inclusive, end exclusive). */
fun Random.nextFloat(range: ClosedFloatingPointRange<Float>): Float = lengthInRange(range)

/** A random length factor in [range], as [lengthInRange] on [random]. */
fun lengthInRange(random: Random, range: ClosedFloatingPointRange<Float>): Float = random.lengthInRange(range)
