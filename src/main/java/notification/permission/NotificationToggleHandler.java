/*
 * Handles the notification toggle result. False opens the system notification settings for this
 * app, and true dismisses the permission sheet and resets the state to false.
 */
package notification.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.sheet.ProAccountState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NotificationToggleHandler implements Function1<Boolean, Unit> {
   public final Context context;

   public final CoroutineScope scope;

   public final ProAccountState sheetStore;

   public final MutableState state;

    public NotificationToggleHandler(Context context, CoroutineScope coroutineScope, ProAccountState sheetStore, MutableState mutableState) {
        this.context = context;
        this.scope = coroutineScope;
        this.sheetStore = sheetStore;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Unboxing a null argument here would throw NullPointerException.
        if (!obj.booleanValue()) {
            Context context = this.context;
            // The URI names this app's package; for example, a package named com.example gives
            // package:com.example.
            Uri parse = Uri.parse("package:" + context.getPackageName());
            context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS", parse));
        } else {
            CoroutineScope coroutineScope = this.scope;
            ProAccountState sheetStore = this.sheetStore;
            // This dismissal goes through the same helper that LaunchCoroutineAction uses.
            DismissSheetCoroutineKt.dismissPermissionSheet(coroutineScope, sheetStore);
            // The state is reset only after the dismiss call returns.
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
