/*
 * Groups a message-appending helper with a path helper that draws a four-sided loop and closes it.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class ExceptionMessageHelper {
    /**
     * A null message appends the text "null", as StringBuilder does; the whole builder text is
     * returned.
     */
    public static String appendExceptionMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * From (0,0) with dx 4, dy 2, x 1, y 5: (4,0), (4,2), (1,2), (1,5), then close; returns all
     * builder nodes.
     */
    public static List buildRelativeLoopNodes(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
