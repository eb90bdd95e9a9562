/*
 * Holds two static helpers: a TextStyle hash combiner and a three-segment vector path appender.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

public final class TextStyleVectorUtils {
    public static final int combineTextStyleHash(int i, int i2, TextStyle textStyle) {
        // Adds the style's hash to i and then multiplies by i2. For example, hash 7 with i 1 and
        // i2 31 gives 248, and int overflow wraps around.
        return (textStyle.hashCode() + i) * i2;
    }

    public static final void appendSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }
}
