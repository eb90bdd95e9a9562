/*
 * Serializes a ULongArray as a sequence of longs. Each element is written as the signed Long with
 * the same bits and read back with toULong, so values above Long.MAX_VALUE appear negative on the
 * wire. For example, ULong.MAX_VALUE is encoded as -1.
 */
package app.serialization.unsigned

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
object ULongArraySerializer: PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(ULongSerializer) {
    override fun ULongArray.collectionSize(): Int = size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ULongArrayBuilder) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeLong().toULong()
        // Grow the buffer if needed, then append the decoded element
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    /**
     * Starts the builder on this array with position at its end, so readElement appends after the
     * existing elements.
     */
    override fun ULongArray.toBuilder(): ULongArrayBuilder {
        val builder = ULongArrayBuilder()
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): ULongArray = ULongArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
    }

}
