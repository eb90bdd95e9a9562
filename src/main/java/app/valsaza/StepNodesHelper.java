/*
 * Offers two builders of closed step-shaped outlines; each returns the full node list of the
 * builder.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class StepNodesHelper {
    /**
     * Line to (1,1), then dx 2, dy 2 reaches (3,3) before the close.
     */
    public static List buildLineStepNodes(PathBuilder pathBuilder, float lineX, float lineY, float dx, float dy) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Mixes absolute and relative legs; the close joins (x + dx, y) back to the subpath start.
     */
    public static List buildStepNodes(PathBuilder pathBuilder, float x, float dy, float dx, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
