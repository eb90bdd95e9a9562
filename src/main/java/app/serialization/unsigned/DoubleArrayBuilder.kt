/*
 * Growable DoubleArray buffer. ensureCapacity at least doubles the array when it is too small, and
 * build copies out only the first position elements.
 */
package app.serialization.unsigned

internal class DoubleArrayBuilder: ArrayBuilder<DoubleArray>() {

    lateinit var buffer: DoubleArray
    @JvmField
    var position: Int = 0

    override fun build(): DoubleArray = buffer.copyOf(position)

    override fun ensureCapacity(requested: Int) {
        if(buffer.size < requested) {
            buffer = buffer.copyOf(requested.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun getPosition(): Int {
        return position
    }
}
