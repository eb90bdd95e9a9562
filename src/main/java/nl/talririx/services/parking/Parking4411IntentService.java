/*
 * IntentService that only logs each non-null intent it receives through LoggingKt.logError and
 * does nothing else with it.
 */
package nl.talririx.services.parking;

import android.app.IntentService;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import app.main.ui.LoggingKt;

@StabilityInferred(parameters = 0)
public final class Parking4411IntentService extends IntentService {
    public static final int $stable = 8;

    public Parking4411IntentService() {
        // The name given to super labels the worker thread that IntentService uses for
        // onHandleIntent.
        super("Parking4411");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            LoggingKt.logError(this, "Intent received: " + intent);
        }
    }
}
