/*
 * Appends relative horizontal and vertical steps and a line to the absolute point (height, width),
 * then closes and returns the nodes.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class StepClosedValsaZa {

    public static List closedStepPathNodes(PathBuilder builder, float dx, float y, float height, float width) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(y);
        builder.lineTo(height, width);
        builder.close();
        return builder.getNodes();
    }
}
