/*
 * Pairs a drag orientation with an Offset and reads the coordinate along that orientation from a
 * packed Offset long.
 */
package app.gestures;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;

public final class AxisOffsetHolder {

   public final Orientation orientation;
   public long offset;

   public AxisOffsetHolder() {
      this((Orientation) null);
   }

   public AxisOffsetHolder(Orientation orientation) {
      this.orientation = orientation;
      this.offset = Offset.Companion.getZero_F1C5BW0();
   }

   /**
    * Horizontal takes the upper 32 bits (x); any other orientation, null included, takes the lower
    * 32 (y), and those int bits are reread as a float.
    */
   public final float mainAxisOf(long packedOffset) {
      long bits;
      if (this.orientation == Orientation.Horizontal) {
         bits = packedOffset >> 32;
      } else {
         bits = packedOffset & 4294967295L;
      }

      return Float.intBitsToFloat((int)bits);
   }
}
