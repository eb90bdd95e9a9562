package signs

import app.ui.gauge.GaugeStyle

/**
 * How the signal card draws a speed sign: beside the average-speed title (the full compact sign),
 * inline after the small report icon of a progress row, or as a badge on the lower corner of the
 * report icon (RateBadge beside the verify button, Badge beside the distance).
 */
enum class SignStyle(val gaugeStyle: GaugeStyle) {
    AverageSpeed(GaugeStyle.CompactGaugeStyle.INSTANCE),
    Inline(GaugeStyle.CustomGaugeStyle(32f, sp(12f), 2f, sp(14f))),
    RateBadge(GaugeStyle.CustomGaugeStyle(24f, sp(9f), 1.5f, sp(11f))),
    Badge(GaugeStyle.CustomGaugeStyle(24f, sp(9f), 1.5f, sp(11f)));
}

/** A text size in sp in the packed form GaugeStyle's Java constructor takes (the unit in the high bits). */
private fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
