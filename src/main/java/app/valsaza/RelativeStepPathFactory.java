/*
 * Creates a new open path at (startX, startY) with an L-shaped step: from (0,0), dx 2, dy 5 ends
 * at (2,5).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeStepPathFactory {
    public static PathBuilder createRelativeStepPath(float startX, float startY, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }
}
