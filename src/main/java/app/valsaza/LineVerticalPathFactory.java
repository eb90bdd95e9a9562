/*
 * Starts a new open path with a line and a vertical leg measured from the line's end: start (0,0),
 * line (2,1), dy 3 ends at (2,4).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LineVerticalPathFactory {
    public static PathBuilder createLineVerticalPath(float startX, float startY, float lineX, float lineY, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }
}
