/*
 * Dismiss action that switches the enableTrafficCams preference off for the captured Context and
 * then runs the caller's onDismiss.
 */
package app.ui.dialogs;

import android.content.Context;

import app.progress.PrefKeys;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfirmDismissAction implements Function0 {
    public final Context context;
    public final Function0 onDismiss;

    public ConfirmDismissAction(Context context, Function0 function0) {
        this.context = context;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke() {
        // The preference is written before onDismiss runs, so the callback already sees the
        // setting turned off.
        PrefKeys.enableTrafficCams.set(context, false);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

}
