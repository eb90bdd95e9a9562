package notification.permission;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.sheet.SheetStore;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchCoroutineAction implements Function0 {
   public final CoroutineScope scope;

   public final SheetStore sheetStore;

   public LaunchCoroutineAction(CoroutineScope coroutineScope, SheetStore sheetStore) {
      this.scope = coroutineScope;
      this.sheetStore = sheetStore;
   }

   @Override  // functions2.Function0
   public final Object invoke() {
      // Returns without waiting, because the sheet is dismissed later by a coroutine launched in
      // scope.
      BuildersKt.launch$default(this.scope, null, null, new DismissSheetCoroutine(this.sheetStore, null), 3, null);
      return Unit.INSTANCE;
   }
}
