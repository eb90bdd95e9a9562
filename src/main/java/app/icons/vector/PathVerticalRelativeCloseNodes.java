/*
 * Adds a relative vertical line, a relative diagonal and an absolute vertical line, closes the
 * subpath, and returns the builder's node list.
 */
package app.icons.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathVerticalRelativeCloseNodes {

    public static List buildVerticalRelativeNodes(PathBuilder pathBuilder,
                                                  float verticalRelativeDy,
                                                  float lineRelativeDx,
                                                  float lineRelativeDy,
                                                  float verticalY) {
        // Continue path
        pathBuilder.verticalLineToRelative(verticalRelativeDy);
        pathBuilder.lineToRelative(lineRelativeDx, lineRelativeDy);
        pathBuilder.verticalLineTo(verticalY);
        pathBuilder.close();

        // The list holds every command added to this builder, earlier steps included, so this fits
        // as the final step of a chain.
        return pathBuilder.getNodes();
    }

}
