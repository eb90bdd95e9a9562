/*
 * Opens the system request to exclude a package from battery optimization, started as a new task
 * from the stored context.
 */
package dot.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BatterySettingsAction implements Function0<Unit> {
    public final Context context;
    public final String packageName;

    public BatterySettingsAction(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Context context = this.context;
        String packageName = this.packageName;
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // The data URI names the target package, for example package:com.example.app, and the
        // request acts on that package.
        intent.setData(Uri.fromParts("package", packageName, null));
        // Context must be an Activity or the following cast throws
        // ClassCastException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) context).startActivity(intent);
        return Unit.INSTANCE;
    }
}
