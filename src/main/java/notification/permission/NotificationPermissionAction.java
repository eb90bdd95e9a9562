/*
 * Action whose kind picks one of two flows. With 0 it requests the POST_NOTIFICATIONS runtime
 * permission through a result launcher and sets the state to true. With any other value it sets
 * the state to false and hides the activity's test flow. The target must match the type that the
 * kind expects, or the cast throws.
 */
package notification.permission;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import nl.talririx.fmx.activities.main.MainActivity;
import kotlin.Unit;

public final class NotificationPermissionAction implements Function0 {
   /**
    * 0 means the target is a ManagedActivityResultLauncher, and any other value means a
    * MainActivity.
    */
   public final int kind;

   public final MutableState state;

   public final Object target;

   public NotificationPermissionAction(Object obj, MutableState mutableState, int kind) {
      this.kind = kind;
      this.target = obj;
      this.state = mutableState;
   }

   @Override  // kotlin.jvm.functions.Function0
   public final Object invoke() {
      int kind = this.kind;
      MutableState mutableState = this.state;
      Object obj = this.target;
      switch (kind) {
         case 0:
            ((ManagedActivityResultLauncher) obj).launch("android.permission.POST_NOTIFICATIONS");
            // The state turns true as soon as the request is launched, not when the permission
            // result arrives.
            mutableState.setValue(Boolean.TRUE);
            break;
         default:
            MainActivity mainActivity = (MainActivity) obj;
            int stable = MainActivity.$stable;
            Boolean bool = Boolean.FALSE;
            mutableState.setValue(bool);
            // The same FALSE value goes to both states, so the local flag and the activity's flag
            // end up equal.
            mainActivity.currentState().showTestMeisterFlow.setValue(bool);
            break;
      }
      return Unit.INSTANCE;
   }
}
