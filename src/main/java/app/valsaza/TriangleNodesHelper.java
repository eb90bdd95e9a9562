/*
 * Draws a line and a vertical leg to absolute y, closes the triangle back to the subpath start,
 * and returns all builder nodes.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class TriangleNodesHelper {
    public static List buildTriangleNodes(PathBuilder pathBuilder, float lineX, float lineY, float y) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
