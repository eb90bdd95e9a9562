/*
 * Injectable holder that exposes the Android Context supplied by dependency injection through a
 * public field.
 */
package app.context;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class BluetoothContext {
    public final Context context;

    @Inject
    public BluetoothContext(Context context) {
        this.context = context;
    }
}
