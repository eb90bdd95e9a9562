/*
 * Wraps a case index and two bound objects as a one-argument function. Case 0 forwards a tooltip
 * focus change, and any other index reports an auto-start toggle to a view model along with a
 * dialog model.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.focus.FocusState;

import autostart.AutoStartViewModel;

import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

// Runs one of several single-argument bodies, chosen by the index in field a.
public final class h0_2 implements kotlin.jvm.functions.Function1 {
  /**
   * Selects the body: 0 runs the tooltip case, and every other value runs the auto-start case.
   */
  public final int a;
  public final Object b;
  public final Object c;

  /**
   * first is stored in b and second in c. Callers must pass them in that order for the casts below
   * to hold.
   */
  public h0_2(final int kind, final Object first, final Object second) {
    this.a = kind;
    this.c = second;
    this.b = first;
  }

  @Override
  public final Object invoke(final Object value) {
    switch (a) {
      case 0: {
        // b serves as the coroutine scope, c as the tooltip state, and the call argument as the
        // focus state.
        return BasicTooltipKt.e((CoroutineScope) b, (TooltipState) this.c, (FocusState) value);
      }

      default: {
        final AutoStartViewModel model = (AutoStartViewModel) b;
        final ConfirmationDialogViewModel dialog = (ConfirmationDialogViewModel) this.c;
        // The argument is unboxed, so passing null throws NullPointerException.
        final boolean autoStart = (Boolean) value;
        model.onAutoStartWithDeviceChanged(autoStart, dialog);
        return Unit.INSTANCE;
      }
    }
  }
}
