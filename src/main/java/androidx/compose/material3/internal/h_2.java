/*
 * Casts its three arguments, in order, to MeasureScope, Measurable and Constraints, and returns
 * AccessibilityUtilKt.d of them. A wrong type throws ClassCastException.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class h_2 implements kotlin.jvm.functions.Function3 {
  @Override
  public final Object invoke(final Object scope, final Object measurable, final Object constraints) {
    return AccessibilityUtilKt.d(
        (MeasureScope) scope,
        (Measurable) measurable,
        (Constraints) constraints
    );
  }
}
