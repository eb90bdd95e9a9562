/*
 * Static helpers: one starts a PathBuilder with a move, a relative horizontal line and an absolute
 * vertical line; the other appends a Dp's text form followed by a suffix to a StringBuilder.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

public final class e0_2 {
   public static PathBuilder a(float startX, float startY, float dx, float y) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      return builder;
   }

   public static void b(StringBuilder builder, String suffix, float value) {
      // The Dp text goes in before the suffix, so a separator passed as suffix ends up after the
      // value.
      builder.append((Object)Dp.toString_impl(value));
      builder.append(suffix);
   }
}
