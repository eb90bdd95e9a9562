/*
 * A no-argument function object whose kind picks what is done with its single target. Kinds 0 and
 * 1 forward to a clickable node and an embedding component provider, and kind 2 gets the EtaSharer
 * instance for a view model's context. Any other kind checks the background location permission on
 * a Context.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import app.eta.EtaSharer;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainViewModel;

import app.permissions.PermissionChecker;

public final class c_2 implements Function0 {
   public final int a;
   public final Object b_4;

   public c_2(Object target, int kind) {
      this.a = kind;
      this.b_4 = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return AbstractClickableNode.b((AbstractClickableNode)this.b_4);
      case 1:
         return SafeActivityEmbeddingComponentProvider.j0((SafeActivityEmbeddingComponentProvider)this.b_4);
      case 2:
         // The target here is the view model, not a Context; only its context field reaches
         // getInstance.
         return (EtaSharer)EtaSharer.Companion.getInstance(((MainViewModel)this.b_4).context);
      default:
         // Every kind above 2 lands here, so a non-Context target fails with ClassCastException.
         Context context = (Context)this.b_4;
         return PermissionChecker.INSTANCE.hasPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION");
      }
   }
}
