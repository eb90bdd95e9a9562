package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Small utilities for stepping path operations.
 */
public final class StepValsaZa {

    /**
     * Append a relative horizontal line, a relative line and another relative
     * horizontal line to the provided PathBuilder.
     */
    public static void appendStepSegments(PathBuilder builder, float x1, float y1, float x2, float y2) {
        // Order matters here, because each relative segment is measured from the end point of the
        // one before it.
        builder.horizontalLineToRelative(x1);
        builder.lineToRelative(y1, x2);
        builder.horizontalLineToRelative(y2);
    }
}
