/*
 * Offers small string and path shortcuts, each chaining a fixed sequence of builder calls.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class e_2 {
    /**
     * Starts a fresh builder from str, so the input string is left unchanged: ("w", 12, 'd') gives
     * "w12d".
     */
    public static String a(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    /**
     * From (1,1), with dx=2, dy=0 and dy2=3, it draws to (3,1) and then (3,4), closes back to the
     * subpath start, and returns the accumulated nodes.
     */
    public static List b(PathBuilder pathBuilder, float dx, float dy, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void c(PathBuilder pathBuilder, float dx, float dy, float y, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    /**
     * Appends in argument order with no spaces added, so (3, "x", 4, "px") adds "3x4px"; nothing
     * is returned and the caller reads the builder.
     */
    public static void d(StringBuilder sb, int first, String separator, int second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
