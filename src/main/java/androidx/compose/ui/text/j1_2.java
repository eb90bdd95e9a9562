/*
 * Text inclusion strategy that delegates to TextInclusionStrategy.Companion.b, with a static
 * helper that appends four path segments.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class j1_2 implements TextInclusionStrategy {
    /**
     * Mixes absolute and relative moves. Starting from (1,1), a(pb, 5, 2, -3, 0) goes to (1,5),
     * (3,5), (3,2), then back to x = 0 at (0,2).
     */
    public static void a(PathBuilder pathBuilder, float y, float dx, float dy, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.b(rect, rect2);
    }
}
