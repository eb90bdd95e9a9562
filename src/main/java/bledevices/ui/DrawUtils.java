/*
 * Static drawing and text helpers. One clips a modifier to the theme's medium corner radius, one
 * joins five strings, and one adds a three-step segment to a vector path.
 */
package bledevices.ui;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import theme3.AppTheme;

public final class DrawUtils {
    // Clips to a rounded shape using the theme's corner radius
    public static Modifier roundedClip(Composer composer, int changed, Modifier.Companion companion) {
        // The medium radius is read from AppTheme's dimensions for the current composition, so a
        // theme change gives a different corner.
        return ClipKt.clip(companion, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(AppTheme.getDimensions(composer, changed).getRadius().getMedium()));
    }

    /**
     * Returns the StringBuilder rather than a String, so callers can keep appending. A null first
     * part makes the constructor throw; a later null part is appended as the text "null".
     */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    // Relative vertical line, relative line, then absolute vertical line
    public static void addStepPath(PathBuilder builder, float dy, float lineDx, float lineDy, float y) {
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(lineDx, lineDy);
        // The last step is absolute: y is a coordinate, not an offset, so the segment ends at
        // height y whatever dy and lineDy were.
        builder.verticalLineTo(y);
    }
}
