/*
 * Adds three relative legs, closes, and returns all builder nodes; from (0,0) with 3, 2, -3 the
 * outline is a 3 by 2 rectangle.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class RelativeTriangleNodesHelper {
    public static List buildRelativeTriangleNodes(PathBuilder pathBuilder, float dx1, float dy, float dx2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
