/*
 * Provides a combined hash step and helpers that start a new path or extend one with four
 * alternating lines.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class n {
    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so i=0, c=31, z=true yields 38161.
     */
    public static int a(int i, int c, boolean z) {
        return c * (Boolean.hashCode(z) + i);
    }

    /**
     * Creates a fresh builder on each call and returns it unclosed for the caller to extend.
     */
    public static PathBuilder b(float x, float y, float lineX, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(lineX);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    public static void c(PathBuilder pathBuilder, float dx1, float y, float dx2, float dy) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy);
    }
}
