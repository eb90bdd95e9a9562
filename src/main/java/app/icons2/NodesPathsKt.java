/*
 * Finishes a subpath with a relative horizontal line, an absolute line and a close, then returns
 * the builder's whole node list, which includes nodes added before this call.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

public final class NodesPathsKt {
    public static List<PathNode> buildNodes(PathBuilder builder, float offset, float lineToX, float lineToY) {
        builder.horizontalLineToRelative(offset);
        builder.lineTo(lineToX, lineToY);
        builder.close();
        return builder.getNodes();
    }
}
