/*
 * Runs when the user opens a OneSignal notification: it reads the comma-separated "aviso_ids"
 * entry from the payload's extra data, marks each id as opened through UtilidadApp using the app's
 * "Preferences" store, and then sends one analytics event.
 */
package rge.tech.usuarios.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.util.UtilidadApp;

public class SdNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult oSNotificationOpenResult) {
        OSNotificationAction.ActionType id = oSNotificationOpenResult.action.type;
        JSONObject data = oSNotificationOpenResult.notification.payload.additionalData;
        // The empty default means a payload with no extra data or no "aviso_ids" key skips the
        // per-id loop, but the analytics event is still sent.
        String aviso_ids = "";
        if (data != null) {
            aviso_ids = data.optString("aviso_ids", "");
        }
        Context context = AppController.getInstance().getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Any non-empty string is split: "5,6" gives two calls, and a lone "42" gives one.
        if(aviso_ids.length()>0){
            String[] splitids = aviso_ids.split(",");
            for (String aviso_id: splitids) {
                new UtilidadApp().avisoAbierto(aviso_id, preferences);
            }
        }
        registrarEventoGA("Notificacion", "OneSignal", "Opened");
    }

    /**
     * Sends a Google Analytics event through the app tracker held by AppController; this class
     * only calls it with "Notificacion", "OneSignal", "Opened".
     */
    public void registrarEventoGA(String category, String action, String label) {
        Tracker tracker = AppController.getInstance().getTracker(AppController.TrackerName.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder().
                setCategory(category).
                setAction(action).
                setLabel(label).
                build());
    }
}
