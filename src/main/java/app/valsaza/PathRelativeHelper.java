/*
 * Pairs an integer helper with a path helper built from relative segments.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import intmath.IntMerger;

public final class PathRelativeHelper {

    /**
     * Adds three ints, passes the sum and operand to IntMerger.merge, then adds offset; additions
     * wrap on overflow.
     */
    public static int sumOffsetModulo2(int first, int second, int third, int operand, int offset) {
        return IntMerger.merge(first + second + third, operand) + offset;
    }

    /**
     * Each leg starts where the last ended: from (1,1) with 2, 3, 1, 1 it reaches (1,3), (4,3),
     * (5,4).
     */
    public static void appendRelativeTail(PathBuilder pathBuilder, float dy, float dx, float lineDx, float lineDy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }
}
