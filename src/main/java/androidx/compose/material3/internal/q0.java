/*
 * Casts both arguments to IntRect, anchor first and popup second, and returns
 * DropdownMenuPositionProvider.a of them.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.unit.IntRect;

public final class q0 implements kotlin.jvm.functions.Function2 {
  @Override
  public final Object invoke(final Object anchor, final Object popup) {
    return DropdownMenuPositionProvider.a((IntRect)anchor, (IntRect)popup);
  }
}
