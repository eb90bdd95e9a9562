/*
 * Action that keeps a coroutine scope and the sheet state, and passes both to
 * dismissPermissionSheet when invoked.
 */
package notification.permission;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.sheet.ProAccountState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchCoroutineAction implements Function0 {
   public final CoroutineScope scope;

   public final ProAccountState sheetStore;

   public LaunchCoroutineAction(CoroutineScope coroutineScope, ProAccountState sheetStore) {
      this.scope = coroutineScope;
      this.sheetStore = sheetStore;
   }

   @Override  // kotlin.jvm.functions.Function0
   public final Object invoke() {
      // NotificationToggleHandler makes this same call when the toggle comes back true.
      DismissSheetCoroutineKt.dismissPermissionSheet(this.scope, this.sheetStore);
      return Unit.INSTANCE;
   }
}
