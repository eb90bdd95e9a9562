/*
 * Lazily supplies a boolean for the signalFlitser preference.
 */
package app.core.coroutines;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.progress.PrefKeys;

public final class FlitserEnabledCheck implements Function0 {
    public final boolean requireEnabled;
    public final Context context;

    public FlitserEnabledCheck(Context context, boolean requireEnabled) {
        this.requireEnabled = requireEnabled;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // When requireEnabled is false the preference is never read and the result is true;
        // otherwise it is the stored setting.
        return !this.requireEnabled || PrefKeys.signalFlitser.isEnabled(this.context);
    }
}
