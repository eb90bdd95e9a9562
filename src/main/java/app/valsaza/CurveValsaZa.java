/*
 * Appends a reflected cubic curve to a path, closes the subpath and returns the builder's node
 * list for use as path data.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class CurveValsaZa {

    public static List curveAndClosePath(PathBuilder builder,
                                         float verticalLine1, float lineTo2, float verticalLine3, float lineTo3) {
        builder.reflectiveCurveTo(verticalLine1, lineTo2, verticalLine3, lineTo3);
        builder.close();
        return builder.getNodes();
    }
}
