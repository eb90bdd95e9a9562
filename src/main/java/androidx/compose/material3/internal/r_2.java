/*
 * Captures two Function0 and two Function1 values and passes all four with the call argument to
 * AnchoredDraggableState.Companion.b.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class r_2 implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.functions.Function1 a;
  public final Function0 b;
  public final Function0 c;
  public final kotlin.jvm.functions.Function1 d;

  /**
   * Parameter order differs from field order: defaultValue goes to b, mapper to a, transform to d,
   * and supplier to c.
   */
  public r_2(final Function0 defaultValue, final kotlin.jvm.functions.Function1 mapper, final kotlin.jvm.functions.Function1 transform, final Function0 supplier) {
    this.a = mapper;
    this.b = defaultValue;
    this.c = supplier;
    this.d = transform;
  }

  @Override
  public final Object invoke(final Object value) {
    return ((AnchoredDraggableState.Companion)((Object)null))
        .b(a, b, c, d, value);
  }
}
