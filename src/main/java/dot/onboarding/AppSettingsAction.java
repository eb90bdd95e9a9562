/*
 * Click action that chooses between two paths using a flag fixed at construction. It either calls
 * a() on the stored helper or opens the system app-details screen for a package.
 */
package dot.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AppSettingsAction implements Function0 {
    public final boolean openedFromSettings;
    public final v1.d_2 permissionHelper;
    public final String packageName;
    public final Context context;

    public AppSettingsAction(boolean openedFromSettings, v1.d_2 permissionHelper, String packageName, Context context) {
        this.openedFromSettings = openedFromSettings;
        this.permissionHelper = permissionHelper;
        this.packageName = packageName;
        this.context = context;
    }

    @Override // functions2.Function0
    public final Object invoke() {
        boolean openedFromSettings = this.openedFromSettings;
        v1.d_2 permissionHelper = this.permissionHelper;
        String packageName = this.packageName;
        Context context = this.context;
        // When true, no intent is started, and context and packageName go unused.
        if (openedFromSettings) {
            permissionHelper.a();
        } else {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // fromParts builds an opaque URI such as package:com.example.app, which tells the
            // details screen which app to show.
            intent.setData(Uri.fromParts("package", packageName, null));
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
