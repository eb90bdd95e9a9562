/*
 * Maps panel brightness percentages, in steps of ten, to enum constants, and fromValue turns raw
 * integers back into them.
 */
package nl.talririx.features.bledevices.models.enums

/**
 * Brightness of the led panel - specified in percentages
 */
enum class Brightness(val value: Int) {
    BRIGHTNESS_10(10),
    BRIGHTNESS_20(20),
    BRIGHTNESS_30(30),
    BRIGHTNESS_40(40),
    BRIGHTNESS_50(50),
    BRIGHTNESS_60(60),
    BRIGHTNESS_70(70),
    BRIGHTNESS_80(80),
    BRIGHTNESS_90(90),
    BRIGHTNESS_100(100);

    companion object {
        /**
         * Values outside the ten steps, such as 55 or 0, fall back to BRIGHTNESS_100 rather than
         * rounding to a neighbour.
         */
        fun fromValue(value: Int): Brightness =
            entries.firstOrNull { it.value == value } ?: BRIGHTNESS_100
    }
}
