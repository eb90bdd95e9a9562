/*
 * Joins four strings in order, and traces a closed three-sided outline on a path builder.
 */
package app.valsaza

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

object PathBuilderUtils {
    fun concatChecked(first: String, second: String, third: String, fourth: String): String =
        StringBuilder(first).append(second).append(third).append(fourth).toString()

    fun buildClosedPath(
        builder: PathBuilder,
        dy1: Float,
        dx: Float,
        dy2: Float
    ): List<PathNode> {
        // Moves are relative to the current point; for example, dy1=10, dx=5, dy2=-10 followed by
        // close traces a 5-by-10 rectangle.
        builder
            .verticalLineToRelative(dy1)
            .horizontalLineToRelative(dx)
            .verticalLineToRelative(dy2)
            .close()
        return builder.nodes
    }
}
