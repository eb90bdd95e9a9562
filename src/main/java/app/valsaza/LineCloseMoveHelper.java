/*
 * Draws one line, closes the subpath back to its start, and moves to (startX, startY) so the next
 * command opens a new subpath.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineCloseMoveHelper {
    public static void appendLineCloseMove(PathBuilder pathBuilder, float lineX, float lineY, float startX, float startY) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
    }
}
