/*
 * Adds two relative legs and closes back to the subpath start, forming a right triangle, then
 * returns all builder nodes.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class RelativeRectNodesHelper {
    public static List buildRelativeRectNodes(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
