/*
 * Text inclusion strategy that delegates to TextInclusionStrategy.Companion.c, with a static
 * helper that starts a path with a vertical segment.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class h1_2 implements TextInclusionStrategy {
    /**
     * Begins a new PathBuilder at (x, startY) and draws a straight line to endY at the same x, so
     * (4, 0, 10) gives a 10-unit vertical line. The builder is returned so callers can keep adding
     * commands.
     */
    public static PathBuilder a(float x, float startY, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, startY);
        pathBuilder.verticalLineTo(endY);
        return pathBuilder;
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.c(rect, rect2);
    }
}
