/*
 * Lazily supplies a boolean for the filemeldingenEnabled preference.
 */
package app.core.coroutines;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.progress.PrefKeys;

public final class FilemeldingenEnabledCheck implements Function0 {
    public final boolean requireEnabled;
    public final Context context;

    public FilemeldingenEnabledCheck(Context context, boolean requireEnabled) {
        this.requireEnabled = requireEnabled;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Short-circuits, so when requireEnabled is false the preference is never read and the
        // result is true.
        return !this.requireEnabled || PrefKeys.filemeldingenEnabled.isEnabled(this.context);
    }
}
