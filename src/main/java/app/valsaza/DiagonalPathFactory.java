/*
 * Starts a new path at (moveX, moveY), adds a relative diagonal and a relative vertical segment,
 * and returns the builder open for further commands.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Factory for drawing diagonal vector paths.
 */
public final class DiagonalPathFactory {

    public static PathBuilder createDiagonalPath(float moveX, float moveY, float dx, float dy, float vertical) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(moveX, moveY);
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(vertical);
        return builder;
    }
}
