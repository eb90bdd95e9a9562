/*
 * Sends a broadcast with the nl.talririx.STOP action and then opens LauncherActivity, using the
 * held context for both.
 */
package app.settings.extra;

import android.content.Context;
import android.content.Intent;

import nl.talririx.launcher.presentation.LauncherActivity;

public final class StopTrackingAction implements kotlin.jvm.functions.Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        Intent intent = new Intent("nl.talririx.STOP");
        Context context = this.context;
        // The broadcast carries only its action string and no extras; it is sent before the
        // launcher is started.
        context.sendBroadcast(intent);
        context.startActivity(new Intent(context, LauncherActivity.class));
        return kotlin.Unit.INSTANCE;
    }

    public StopTrackingAction(Context context) {
        this.context = context;
    }
}
