/*
 * Creates a new open path at (startX, startY) with one vertical leg of length dy; a negative dy
 * runs toward smaller y.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalPathFactory {
    public static PathBuilder startVerticalPath(float startX, float startY, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }
}
