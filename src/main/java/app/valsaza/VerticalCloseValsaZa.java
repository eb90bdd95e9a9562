/*
 * Adds a relative vertical edge, closes the subpath and returns the builder's nodes as path data.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class VerticalCloseValsaZa {

    public static List closeVerticalPath(PathBuilder builder, float dy) {
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }
}
