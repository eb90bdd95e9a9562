/*
 * Returns the raw long value of the primary color in the given colors' palette, without needing a
 * composition.
 */
package content.presentation;

import theme2.FmxColors;

public final class ValueReaderKt {
    public static final long readValue(FmxColors colors) {
        return colors.palette().primary().value();
    }
}
