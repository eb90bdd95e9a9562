/*
 * Bundles a string helper, a path helper and a ShouldPauseCallback whose answer comes entirely
 * from LayoutNodeSubcompositionsState.a().
 */
package androidx.compose.animation;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

public final class a_2 implements ShouldPauseCallback {
    /**
     * Changes the caller's builder and returns all of its text, not only the appended part: a
     * builder holding "x=" with 2.5f and 'f' yields "x=2.5f".
     */
    public static String a(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Ends the current subpath with a vertical line and close, then opens a new subpath at (moveX,
     * moveY) that runs horizontally to lineX.
     */
    public static void b(PathBuilder pathBuilder, float lineY, float moveX, float moveY, float lineX) {
        pathBuilder.verticalLineTo(lineY);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineTo(lineX);
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public final boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }
}
