/*
 * Text inclusion strategy that delegates to TextInclusionStrategy.Companion.a, with a static
 * helper that appends three relative path segments.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class i1_2 implements TextInclusionStrategy {
    /**
     * Appends a vertical move, a diagonal move and another vertical move, each relative to the
     * current point. With (2, 3, 4, 5) starting from (0,0), the pen goes to (0,2), then (3,6),
     * then (3,11).
     */
    public static void a(PathBuilder pathBuilder, float firstDy, float dx, float dy, float lastDy) {
        pathBuilder.verticalLineToRelative(firstDy);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(lastDy);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.a(rect, rect2);
    }
}
