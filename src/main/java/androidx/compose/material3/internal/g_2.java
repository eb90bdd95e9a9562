/*
 * Holds a Placeable and an int, and on each call passes them with the PlacementScope argument to
 * AccessibilityUtilKt.e.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

public final class g_2 implements kotlin.jvm.functions.Function1 {
  public final Placeable a;
  public final int b;

  /**
   * Parameters come as (int, Placeable), the reverse of the field order.
   */
  public g_2(final int offset, final Placeable placeable) {
    this.a = placeable;
    this.b = offset;
  }

  @Override
  public final Object invoke(final Object arg) {
    return AccessibilityUtilKt.e(a, b, (Placeable.PlacementScope)arg);
  }
}
