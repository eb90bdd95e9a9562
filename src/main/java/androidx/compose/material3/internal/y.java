/*
 * Returns BasicEdgeToEdgeDialog_androidKt.a() when a is 0 and Unit.INSTANCE for any other a. It
 * holds no other state.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class y implements Function0 {
  public final int a;

  public y(final int kind) {
    this.a = kind;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        return BasicEdgeToEdgeDialog_androidKt.a();
      }

      default: {
        return Unit.INSTANCE;
      }
    }
  }
}
