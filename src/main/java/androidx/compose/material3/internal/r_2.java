package androidx.compose.material3.internal;

import functions2.a_2;

public final class r_2 implements nc.l_2 {
  public final nc.l_2 a;
  public final a_2 b;
  public final a_2 c;
  public final nc.l_2 d;

  /**
   * Constructor order differs from field order; invoke passes mapper, defaultValue, supplier,
   * transform, then the value.
   */
  public r_2(final a_2 defaultValue, final nc.l_2 mapper, final nc.l_2 transform, final a_2 supplier) {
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
