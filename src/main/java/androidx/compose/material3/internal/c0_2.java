/*
 * Casts its one argument to SemanticsPropertyReceiver and passes it to
 * BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.a, returning that result
 * unchanged.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class c0_2 implements kotlin.jvm.functions.Function1 {
  @Override
  public final Object invoke(Object arg) {
    return BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.a((SemanticsPropertyReceiver)arg);
  }
}
