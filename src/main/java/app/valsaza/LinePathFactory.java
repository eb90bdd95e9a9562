/*
 * Creates a new path holding one line from (startX, startY) to (lineX, lineY) and returns the
 * builder open for more commands.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathFactory {
    public static PathBuilder createLinePath(float startX, float startY, float lineX, float lineY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(lineX, lineY);
        return pathBuilder;
    }
}
