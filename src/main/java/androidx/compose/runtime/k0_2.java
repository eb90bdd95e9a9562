/*
 * Builds vector paths and strings. createPath moves to a start point and draws three straight
 * segments. extendPath then adds a line and a relative horizontal segment, closes the shape and
 * returns its nodes.
 */
package androidx.compose.runtime;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class k0_2 {
    public static String toStringValue(Object obj, String str) {
        // The prefix comes first: toStringValue(3, "x") gives "x3".
        return (str + obj).toString();
    }

    public static List extendPath(PathBuilder builder, float f, float f2, float f3) {
        builder.lineTo(f, f2);
        builder.horizontalLineToRelative(f3);
        builder.close();
        return builder.getNodes();
    }

    public static PathBuilder createPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder path = new PathBuilder();
        path.moveTo(f, f2);
        path.verticalLineTo(f3);
        path.horizontalLineToRelative(f4);
        path.verticalLineTo(f5);
        return path;
    }
}
