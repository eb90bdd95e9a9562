/*
 * Creates a new path builder whose current point is (startX, startY), ready for drawing commands.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartFactory {
    public static PathBuilder startPath(float startX, float startY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        return pathBuilder;
    }
}
