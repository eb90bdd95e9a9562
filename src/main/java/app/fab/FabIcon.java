/*
 * Value type with no fields that reports a fixed icon: the vertical-dots drawable, no
 * after-rotation icon and a 180 rotation. Since hashCode and toString use only these constants and
 * equals accepts any FabIcon, every instance behaves the same.
 */
package app.fab;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(
   parameters = 1
)
public final class FabIcon {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FabIcon)) {
         return false;
      } else {
         Float rotation = 180.0F;
         return rotation.equals(rotation);
      }
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(R.drawable.ic_vertical_dots);
      // 961 = 31 * 31: the null iconResAfterRotate adds nothing in between
      result = result * 961 + Float.valueOf(180.0F).hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "FabIcon(iconRes=" + R.drawable.ic_vertical_dots + ", iconResAfterRotate=null, iconRotate=" + 180.0F + ")";
   }
}
