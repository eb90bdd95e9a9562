/*
 * Lazily supplies a boolean for the AlraRex incident type preference.
 */
package app.core.coroutines;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.progress.PrefKeys;

public final class AlraRexEnabledCheck implements Function0 {
    public final boolean requireEnabled;
    public final Context context;

    public AlraRexEnabledCheck(Context context, boolean requireEnabled) {
        this.requireEnabled = requireEnabled;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Short-circuits, so when requireEnabled is false the preference is never read and the
        // result is true whatever is stored.
        return !this.requireEnabled || PrefKeys.signalIncidentTypeAlraRex.isEnabled(this.context);
    }
}
