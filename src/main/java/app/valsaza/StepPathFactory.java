package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Factory for small step-based vector paths.
 */
public final class StepPathFactory {

    /**
     * Create a PathBuilder for a small step path starting at (moveX,moveY)
     * and draw: horizontal step -> line to (lineToX,lineToY).
     */
    public static PathBuilder createStepPath(float moveX, float moveY, float step, float lineToX, float lineToY) {
        // Each call gets a new builder, returned open so that more segments can follow.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(step);
        // The target is absolute, so it does not shift with step.
        builder.lineTo(lineToX, lineToY);
        return builder;
    }
}
