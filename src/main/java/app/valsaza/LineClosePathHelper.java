/*
 * Draws a final line, closes the subpath, and returns every node the builder holds so far.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class LineClosePathHelper {
    public static List appendLineClose(PathBuilder pathBuilder, float lineX, float lineY) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
