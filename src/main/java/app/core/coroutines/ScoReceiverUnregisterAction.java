/*
 * Unregisters a Bluetooth SCO broadcast receiver from the stored context when invoked, logging an
 * exception through AppAudioManager instead of propagating it.
 */
package app.core.coroutines;

import android.content.Context;

import app.device2.AppAudioManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmcore.extensions.BluetoothScoReceiver;

public final class ScoReceiverUnregisterAction implements Function0 {
    public final Context context;
    public final BluetoothScoReceiver scoReceiver;

    public ScoReceiverUnregisterAction(Context context, BluetoothScoReceiver scoReceiver) {
        this.context = context;
        this.scoReceiver = scoReceiver;
    }

    @Override
    public final Object invoke() {
        BluetoothScoReceiver scoReceiver = this.scoReceiver;
        int receiverState = BluetoothScoReceiver.State.DEFAULT_SCO_STATE;
        Context context = this.context;
        if (context != null) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, for example on a second call; the catch turns that into a log line.
            try {
                context.unregisterReceiver(scoReceiver);
                // Unit comes back both on success and after a logged failure; only the
                // missing-context path yields null.
                return Unit.INSTANCE;
            } catch (Exception e) {
                AppAudioManager.Companion.log("Exception unregistering bluetooth sco receiver: " + e);
                return Unit.INSTANCE;
            }
        }
        // Without a context there is nothing to unregister
        return null;
    }
}
