/*
 * Wraps one bound object and a case index as a one-argument function. Each call picks a body from
 * a: a tooltip helper, a work-status query, or a night-mode toggle on a toolbar.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import nl.talririx.views.nightmode.NightmodeToolbar;

import kotlin.Unit;

// Runs one of several single-argument bodies, chosen by the index in field a.
public final class f0_2 implements kotlin.jvm.functions.Function1 {
  /**
   * Case index set once at construction: 0 and 1 pick the forwarding cases, and any other value
   * runs the toolbar case.
   */
  public final int a;
  /**
   * Bound object whose expected type depends on a: TooltipState, WorkQuery or NightmodeToolbar. A
   * mismatch throws ClassCastException.
   */
  public final Object b;

  public f0_2(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke(final Object value) {
    switch (a) {
      case 0: {
        return BasicTooltipKt.g((TooltipState) this.b, (DisposableEffectScope) value);
      }

      case 1: {
        return StatusRunnable.c((WorkQuery) this.b, (WorkDatabase) value);
      }

      default: {
        final NightmodeToolbar toolbar = (NightmodeToolbar) b;
        // Unboxing a null argument here throws NullPointerException.
        final boolean nightMode = ((Boolean)value).booleanValue();
        toolbar.applyNightmode(nightMode);
        return Unit.INSTANCE;
      }
    }
  }
}
