/*
 * Closes a three-edge run and returns the nodes; from (2, 3) with dy 4, h 10 and total 0 it visits
 * (2, 7), (10, 7) and (10, 0).
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class ZigzagClosedValsaZa {

    public static List buildClosedZigzag(PathBuilder builder, float dy, float h, float total) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(h);
        builder.verticalLineTo(total);
        builder.close();
        return builder.getNodes();
    }
}
