/*
 * Lazily supplies a boolean for the bridge openings preference, reading the same key as
 * BridgeOpeningsEnabledCheck.
 */
package app.core.coroutines;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.progress.PrefKeys;

public final class BridgeOpeningsSettingCheck implements Function0 {
    public final boolean requireEnabled;
    public final Context context;

    public BridgeOpeningsSettingCheck(Context context, boolean requireEnabled) {
        this.requireEnabled = requireEnabled;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The preference is read only when requireEnabled is true; otherwise the result is true.
        return !this.requireEnabled || PrefKeys.bridgeOpeningsEnabled.isEnabled(this.context);
    }
}
