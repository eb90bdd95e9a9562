/*
 * Gathers a linear remap, a size-to-string helper and two path sequences.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

import collection.SizedCollection;

public final class l_2 {
    /**
     * Subtracts origin, divides by scale, then adds offset: value 30, origin 10, scale 4 and
     * offset 1 give 6. A zero scale yields infinity or NaN rather than an exception.
     */
    public static float a(float value, float origin, float scale, float offset) {
        return ((value - origin) / scale) + offset;
    }

    public static String b(SizedCollection sizedCollection, StringBuilder sb) {
        sb.append(sizedCollection.size());
        return sb.toString();
    }

    public static void c(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }

    /**
     * Alternates absolute horizontal and relative vertical lines without closing, so the caller
     * continues or closes the path.
     */
    public static void d(PathBuilder pathBuilder, float x1, float dy1, float x2, float dy2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy2);
    }
}
