/*
 * Maps integer orientation codes to the two panel orientations.
 */
package nl.talririx.features.bledevices.models.enums

/**
 * Orientation of the led panel
 */
enum class LedOrientation(val value: Int) {
    NORMAL(0),
    UPSIDE_DOWN(1);

    companion object {
        /**
         * Unknown codes, such as 2 or -1, resolve to NORMAL.
         */
        fun fromValue(value: Int): LedOrientation =
            entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
