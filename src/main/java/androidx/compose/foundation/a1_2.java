/*
 * Static helpers that fold a Dp value into a running hash, and that append fixed sequences of
 * straight line commands to a PathBuilder.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

public final class a1_2 {
   public static int a(float value, int hash, int multiplier) {
      // The Dp's hash is added before multiplying, so chaining a(v2, a(v1, h, 31), 31) gives ((h +
      // hash(v1)) * 31 + hash(v2)) * 31, with int overflow wrapping silently.
      return (hash + Dp.hashCode_impl(value)) * multiplier;
   }

   public static PathBuilder b(float startX, float startY, float dy, float x, float y) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      // The relative vertical line is measured from (startX, startY); the next two lines use
      // absolute coordinates.
      builder.verticalLineToRelative(dy);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      return builder;
   }

   public static void c(PathBuilder builder, float firstDx, float dy, float secondDx, float y) {
      // The first three moves are relative to the builder's current point, so their result depends
      // on what the caller appended before; only the final vertical line is absolute.
      builder.horizontalLineToRelative(firstDx);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(secondDx);
      builder.verticalLineTo(y);
   }
}
