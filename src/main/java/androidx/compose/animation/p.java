/*
 * Offers a hash step that includes a color, plus two path sequences.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class p {
    /**
     * Adds c to the color's hash before multiplying by i, so here the multiplier is the second
     * argument, unlike the similar helpers in n and h_2.
     */
    public static int a(int c, int i, long j) {
        return i * (Color.hashCode_impl(j) + c);
    }

    /**
     * Two relative segments from (0,0), (2,0) and then (0,2), reach (2,0) and (2,2); close returns
     * to the start and makes a triangle.
     */
    public static List b(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx1, dy1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void c(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }
}
