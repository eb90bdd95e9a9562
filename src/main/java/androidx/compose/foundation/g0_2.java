/*
 * A single-argument function object whose kind, set at construction, picks how the argument is
 * combined with the stored target. It passes a semantics receiver with a string to CanvasKt.b, a
 * Float to a pager state, or a byte array to a device's driving-notification handler. For any
 * other kind, a Boolean switches a night-mode image view.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;

public final class g0_2 implements Function1 {
   public final int a;
   public final Object b;

   public g0_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.a) {
      case 0:
         return CanvasKt.b((String)this.b, (SemanticsPropertyReceiver)arg);
      case 1:
         // A null Float argument is passed on as is; the cast does not unbox it.
         return PagerState.b((PagerState)this.b, (Float)arg);
      case 2:
         return TalririxTwo.onDrivingNotification((TalririxTwo)this.b, (byte[])arg);
      default:
         NightmodeImageView view = (NightmodeImageView)this.b;
         Boolean nightMode = (Boolean)arg;
         int defaultValue = NightmodeImageView.DEFAULT_VALUE;
         // The Boolean is passed straight to applyNightMode without conversion, so a null argument
         // reaches it unchanged.
         view.applyNightMode(nightMode);
         return Unit.INSTANCE;
      }
   }
}
