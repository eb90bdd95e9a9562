package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Finishes a shape on the given builder: a horizontal line to an absolute x, a line to (lineX,
 * lineY), then closing the subpath.
 */
public final class HorizontalLinePathsKt {
    public static void addHorizontalAndLines(PathBuilder builder, float horizontal, float lineX, float lineY) {
        builder.horizontalLineTo(horizontal);
        builder.lineTo(lineX, lineY);
        builder.close();
    }
}
