/*
 * Looks up one of count curve points stored in data as x then y, width longs each, by a masked
 * scan over all entries in s0 or a direct offset in t0. buildPoint wraps both word arrays with
 * curve.bits and exponents into ActivateDeviceDirections.Element values for DateFormatter.Point.
 */
package app.crypto.binary

import com.useinsider.insider.b0_2

class LongTable(
	val curve: Curve.Params,
	val count: Int,
	val width: Int,
	val data: LongArray,
	val exponents: IntArray,
) : b0_2(0) {

	fun buildPoint(h: LongArray, f: LongArray): DateFormatter {
		val bits = curve.bits

		val x =
			ActivateDeviceDirections.Element(bits, exponents, LongValues(h))

		val y =
			ActivateDeviceDirections.Element(bits, exponents, LongValues(f))

		return DateFormatter.Point(curve, x, y)
	}

	override fun Y(): Int =
		count

	override fun s0(index: Int): DateFormatter {
		val h = LongArray(width)
		val f = LongArray(width)
		var position = 0

		for (i in 0 until count) {
			// toLong sign-extends, so the matching entry gets an all-ones 64-bit mask and every
			// other entry gets 0.
			val mask = (((i xor index) - 1) shr 31).toLong()

			for (j in 0 until width) {
				h[j] = h[j] xor (data[position + j] and mask)
				f[j] = f[j] xor (data[position + width + j] and mask)
			}

			position += width * 2
		}

		return buildPoint(h, f)
	}

	override fun t0(index: Int): DateFormatter {
		val h = LongArray(width)
		val f = LongArray(width)
		var i = index * width * 2

		for (j in 0 until width) {
			h[j] = data[i + j]
			f[j] = data[i + width + j]
		}

		return buildPoint(h, f)
	}

}
