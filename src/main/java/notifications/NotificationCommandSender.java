package notifications;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Small utility to send commands via a local broadcast.
 */
public final class NotificationCommandSender {

    /**
     * Sends a command (as int) with the action [packageName].NOTIFICATION_LISTENER and extra key "COMMAND".
     */
    public static void sendCommand(int command, Context context) {
        // The package-name prefix makes the action specific to this app. Receivers must register
        // for exactly this string.
        String action = context.getPackageName() + ".NOTIFICATION_LISTENER";
        Intent intent = new Intent(action);
        intent.putExtra("COMMAND", command);
        // A local broadcast stays in this process, so only in-app receivers get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
