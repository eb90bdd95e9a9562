/*
 * Function that builds a new Handler bound to the main looper on each invoke.
 */
package app.report.dialog;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
