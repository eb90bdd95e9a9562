/*
 * Static helpers: one sets a named boolean on an inspector value sequence and returns the
 * inspector's properties; the other appends a line, a relative vertical line and an absolute
 * horizontal line to a caller's PathBuilder.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

public final class i0 {
   public static ValueElementSequence a(boolean value, ValueElementSequence sequence, String name, InspectorInfo info) {
      // The write goes to the caller's sequence, while the return value is read from info.
      sequence.set(name, value);
      return info.getProperties();
   }

   public static void b(PathBuilder builder, float x, float y, float dy, float endX) {
      builder.lineTo(x, y);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineTo(endX);
   }
}
