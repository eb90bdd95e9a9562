/*
 * Implements polynomial arithmetic over GF(2), with each Int's bits as coefficients, plus a
 * Context helper that copies a stream into a private file. gf2mul and gf2mod both measure degrees
 * with highestBitIndex, and gf2mul reduces both operands through gf2mod before multiplying.
 */
package app.progress

import android.content.Context
import app.log2.AppLog
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream

/** Index of the highest set bit, or -1 for zero. */
private fun Int.highestBitIndex(): Int {
    // Because it shifts with ushr, any negative value reports 31; 8 gives 3.
    var value = this
    var counter = -1
    while (value != 0) {
        counter++
        value = value ushr 1
    }
    return counter
}

/** Multiplies two GF(2) polynomials, reduced by [modulo]. */
private fun Int.gf2mul(other: Int, modulo: Int): Int {
    var result = 0
    val a1 = this.gf2mod(modulo)
    val a2 = other.gf2mod(modulo)
    when {
        a2 == 0 -> return 0
        else -> {
            var a1Temp = a1
            var a2Temp = a2
            // length is x raised to the modulus degree; whenever the shifted operand reaches it,
            // xor with modulo brings it back below. With modulo 7, 2 times 2 gives 3.
            val length = 1 shl modulo.highestBitIndex()
            while (a1Temp != 0) {
                if ((a1Temp and 1) == 1)
                    result = result xor a2Temp
                a1Temp = a1Temp ushr 1
                a2Temp = a2Temp shl 1
                if (a2Temp >= length)
                    a2Temp = a2Temp xor modulo
            }
        }
    }
    return result
}

/** Remainder of GF(2) polynomial division by [modulo]. */
private fun Int.gf2mod(modulo: Int): Int {
    if (modulo == 0) {
        System.err.println("Error: to be divided by 0")
        return 0
    }
    var normalMod = this
    // Cancels the leading term until the degree drops below the modulus's degree, so 11 mod 3 goes
    // 11, 7, 1.
    while (normalMod.highestBitIndex() >= modulo.highestBitIndex())
        normalMod = normalMod xor (modulo shl (normalMod.highestBitIndex() - modulo.highestBitIndex()))
    return normalMod
}

internal fun Context.writeLbaJson(filecontent: InputStream) {
    var outputStream: FileOutputStream? = null
    try {
        val inputStream = BufferedInputStream(filecontent, 1024)

        val fileName = "lba.json"
        val context = this
        // Overwrites any earlier lba.json. Failures are logged instead of thrown, and the finally
        // block still closes the output.
        outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
        val buffer = ByteArray(1024)
        var length = inputStream.read(buffer)
        while (length > 0) {
            outputStream?.write(buffer, 0, length)
            length = inputStream.read(buffer)
        }
    } catch (exc: Exception) {
        AppLog.logError("[StorageUtil] Exception writing InputStream to storage: $exc")
    } finally {
        outputStream?.close()
    }
}
