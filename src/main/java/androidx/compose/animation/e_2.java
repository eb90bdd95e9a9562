/*
 * Holds a string helper and a path helper that begins a subpath with a move, followed by relative
 * horizontal and vertical lines.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class e_2 {
    /**
     * With true and ')' this appends "true)" and returns the builder's whole text.
     */
    public static String a(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void b(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }
}
