/*
 * Adds three relative legs and a vertical leg to absolute y, closes, and returns all nodes; from
 * (0,0) with 2, 1, 2, 0 it ends at (4,0).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class ZigzagLoopHelper {
    public static List buildZigzagLoop(PathBuilder pathBuilder, float dx1, float dy, float dx2, float y) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
