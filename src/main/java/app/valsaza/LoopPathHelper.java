/*
 * Extends the current point horizontally by dx, closes the subpath, and returns all nodes
 * collected by the builder.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class LoopPathHelper {
    public static List appendHorizontalLoop(PathBuilder pathBuilder, float dx) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
