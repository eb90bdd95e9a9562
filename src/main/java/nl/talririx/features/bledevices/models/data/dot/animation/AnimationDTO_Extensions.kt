/*
 * Builds altered copies of an AnimationDTO and packs it into ten bytes: type, four color bytes,
 * value, two sound ids, end and an inverted cut-off flag.
 */
package nl.talririx.features.bledevices.models.data.dot.animation

fun AnimationDTO.resumeSignalAnimation(cutoffPrevious: Boolean): AnimationDTO {
    return this.copy(
        type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
        color = this.color,
        value = 0,
        primarySound = null,
        secondarySound = null,
        cutOffPrevious = cutoffPrevious
    )
}

fun AnimationDTO.toByteArray(): ByteArray {
    return byteArrayOf(
        type.value.toByte(),
        *color?.colorInt?.toUInt().toUByteArray(),
        (value ?: 0).toByte(),
        (primarySound?.id ?: 0).toByte(),
        (secondarySound?.id ?: 0).toByte(),
        (end?.value?.toByte() ?: 0),
        if (cutOffPrevious) 0 else 1
    )
}

fun UInt?.toUByteArray(): ByteArray {
    return if (this != null) this.toUByteArray() else ByteArray(4)
}

// Big-endian: most significant byte first
fun UInt.toUByteArray(): ByteArray {
    // Shifts by 24, 16, 8 and 0 and keeps the low byte each time, so 0x12345678 gives 12 34 56 78.
    return (3 downTo 0).map { i -> (this shr 8 * i).toByte() }.toByteArray()
}

fun AnimationDTO.withoutSpeech(): AnimationDTO {
    return this.copy(
        secondarySound = null
    )
}
