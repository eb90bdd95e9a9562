/*
 * Serializes a single ULong as an inline value wrapping a Long. The same 64 bits are encoded as a
 * signed Long and restored with toULong, so 2^63 is written as Long.MIN_VALUE.
 */
package app.serialization.unsigned

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalUnsignedTypes::class)
internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("kotlin.ULong", LongSerializer)

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize( decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
