/*
 * A single-argument function object whose kind picks the forwarding target. Kinds 0 and 1 go to
 * ProgressSemanticsKt.b and BasicSecureTextFieldKt.b with a semantics receiver. Any other kind
 * goes to ModalBottomSheetKt.g with a SheetValue.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class o1_2 implements Function1 {
   public final int a;

   public o1_2(int kind) {
      this.a = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.a) {
      case 0:
         return ProgressSemanticsKt.b((SemanticsPropertyReceiver)arg);
      case 1:
         return BasicSecureTextFieldKt.b((SemanticsPropertyReceiver)arg);
      // Every kind above 1 lands here, so the argument must be a SheetValue or the cast throws.
      default:
         return ModalBottomSheetKt.g((SheetValue)arg);
      }
   }
}
