/*
 * Pairs an integer helper with a path helper that closes a triangle.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import intmath.IntCombiner;

public final class PathSumHelper {

    /**
     * Adds three ints, wrapping on overflow, and returns IntCombiner.combine of that sum and
     * operand.
     */
    public static int sumAndRemainder(int first, int second, int third, int operand) {
        return IntCombiner.combine(first + second + third, operand);
    }

    /**
     * A relative line, an absolute line and close form a triangle with the subpath start.
     */
    public static void appendTriangleSegment(PathBuilder pathBuilder, float lineDx, float lineDy, float lineX, float lineY) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
    }
}
