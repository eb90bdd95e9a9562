/*
 * Creates a new closed path from relative legs; from (0,0) with dx1 4, dy 3, dx2 -4 it traces a 4
 * by 3 rectangle.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RectPathFactory {
    public static PathBuilder buildStepRect(float startX, float startY, float dx1, float dy, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder;
    }
}
