/*
 * Pairs an integer helper with a path helper that finishes a closed polygon.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import intmath.IntReducer;

import java.util.List;

public final class PathNodeHelper {

    /**
     * Adds first and second, passes the sum and operand to IntReducer.reduce, then adds offset;
     * both additions wrap on int overflow.
     */
    public static int sumOffsetModulo(int first, int second, int operand, int offset) {
        return IntReducer.reduce(first + second, operand) + offset;
    }

    /**
     * Returns all builder nodes, so commands added before this call appear too.
     */
    public static List buildPolygonNodes(PathBuilder pathBuilder, float lineX, float lineY, float x, float y) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
