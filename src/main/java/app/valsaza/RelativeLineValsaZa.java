/*
 * Adds one relative line, closes the subpath back to its start, and returns the builder's nodes.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class RelativeLineValsaZa {

    public static List relativeLineClosedPath(PathBuilder builder, float dx, float dy) {
        builder.lineToRelative(dx, dy);
        builder.close();
        return builder.getNodes();
    }
}
