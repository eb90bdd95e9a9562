/*
 * Rebuilds one of count curve points packed in data as x then y, byteLength unsigned big-endian
 * bytes each; s0 scans all entries, t0 reads one entry directly.
 */
package app.crypto.binary

import com.useinsider.insider.b0_2
import java.math.BigInteger

class ByteTable(
	val curve: Curve,
	val count: Int,
	val byteLength: Int,
	val data: ByteArray,
) : b0_2(0) {

	override fun Y(): Int =
		count

	override fun s0(index: Int): DateFormatter {
		val h = ByteArray(byteLength)
		val f = ByteArray(byteLength)
		var position = 0

		for (i in 0 until count) {
			// Mask is -1 only when i equals index, else 0 (e.g. i=3, index=2 gives 1-1=0), so
			// every entry is read but only one is kept by the xor.
			val mask = ((i xor index) - 1) shr 31

			for (j in 0 until byteLength) {
				h[j] = h[j] xor (data[position + j].toInt() and mask).toByte()
				f[j] = f[j] xor (data[position + byteLength + j].toInt() and mask).toByte()
			}

			position += byteLength * 2
		}

		return curve.createPoint(
			curve.fromBigInteger(BigInteger(1, h)),
			curve.fromBigInteger(BigInteger(1, f))
		)
	}

	override fun t0(index: Int): DateFormatter {
		val h = ByteArray(byteLength)
		val f = ByteArray(byteLength)
		// Entry offset: index 3 with byteLength 32 starts x at 192 and y at 224.
		var i = index * byteLength * 2

		for (j in 0 until byteLength) {
			h[j] = data[i + j]
			f[j] = data[i + byteLength + j]
		}

		return curve.createPoint(
			curve.fromBigInteger(BigInteger(1, h)),
			curve.fromBigInteger(BigInteger(1, f))
		)
	}

}
