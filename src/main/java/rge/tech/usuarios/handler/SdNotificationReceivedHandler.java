/*
 * Decides, as a OneSignal notification arrives, whether it stays and which sound plays. It clears
 * all OneSignal notifications and stops when the "notifications" preference is "0" or empty, or
 * when the payload's zone_id is not one of the user's zones. Otherwise it logs an analytics event,
 * checks Do Not Disturb and the ringer mode, and plays the ringtone chosen in preferences,
 * vibrating too for "Por defecto + Vibrar". Any exception in the handler is caught and ignored.
 */
package rge.tech.usuarios.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.util.ComarcasUtil;

public class SdNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private SharedPreferences preferences = null;
    private Boolean active = false;
    private String pendingTag = "";

    /**
     * Vibrates for time milliseconds, using the one-shot VibrationEffect API on Android O and
     * later and the plain millisecond call below O.
     */
    private void vibrate2(Context context, int time) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
        } else {
            ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    @Override
    public void notificationReceived(OSNotification oSNotification) {
        try {
            Context context = AppController.getInstance().getApplicationContext();
            preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            if (preferences == null) {
                OneSignal.clearOneSignalNotifications();
                return;
            }
            // The default "1" keeps notifications on until the user stores "0" or an empty value.
            String notifications = preferences.getString("notifications", "1");
            if(notifications == null || notifications.equalsIgnoreCase("") || notifications.equalsIgnoreCase("0")){
                OneSignal.clearOneSignalNotifications();
                return;
            }

            JSONObject additionalData = oSNotification.payload.additionalData;
            if (additionalData != null) {
                // A payload without zone_id skips the zone filter, so every user keeps it.
                String zone_id = additionalData.optString("zone_id", null);
                if(zone_id != null){
                    ComarcasUtil cu = new ComarcasUtil();
                    boolean contains = false;
                    for (Comarca comarca : cu.getUserZones(preferences)) {
                        // Compares the zone id as text, ignoring case, so zone 12 matches the
                        // payload value "12".
                        if(String.valueOf(comarca.getId()).equalsIgnoreCase(zone_id)){
                            contains = true;
                            break;
                        }
                    }
                    if(contains == false){
                        OneSignal.clearOneSignalNotifications();
                        return;
                    }
                }
            }

            registrarEventoGA("Notificacion", "OneSignal", "Received");
            Uri notificationSound = null;
            int mode = 0;
            // zen_mode is read only above API 16, and a missing setting leaves mode at 0; any
            // nonzero value means Do Not Disturb is active.
            try {
                if (android.os.Build.VERSION.SDK_INT > 16) {
                    mode = Settings.Global.getInt(
                            context.getContentResolver(),
                            "zen_mode");
                }
            } catch (Settings.SettingNotFoundException e) {
            }
            // A silent or vibrate ringer also folds into mode 1, so from here on mode 0 is the
            // only state in which sound is allowed.
            if (mode == 0) {
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int ringerMode = audio.getRingerMode();
                if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    mode = 1;
                }
            }
            // Fallback sound URI in the app package, used when no "ringtoneUri" has been stored.
            String default_sound = "android.resource://" + context.getPackageName() + "/2131623959";
            String default_ringtone = preferences.getString("ringtoneName", "Por defecto");
            // "Silencio" plays nothing, and every other choice plays the stored ringtoneUri only
            // when mode is 0; only "Por defecto + Vibrar" also vibrates for 500 ms. With mode 1
            // nothing sounds or vibrates, even for the vibrate choice.
            if (!default_ringtone.equalsIgnoreCase("Silencio")) {
                if (default_ringtone.equalsIgnoreCase("Por defecto") && mode == 0) {
                    String data = preferences.getString("ringtoneUri", default_sound);
                    notificationSound = Uri.parse(data);
                } else if (default_ringtone.equalsIgnoreCase("Por defecto + Vibrar") && mode == 0) {
                    String data = preferences.getString("ringtoneUri", default_sound);
                    notificationSound = Uri.parse(data);
                    vibrate2(context, 500);
                } else if (mode == 0) {
                    String data = preferences.getString("ringtoneUri", default_sound);
                    notificationSound = Uri.parse(data);
                }
            }

            if (notificationSound != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(
                        context,
                        notificationSound);
                ringtone.play();
            }
        } catch (Exception e){}
    }

    /**
     * Sends a Google Analytics event through AppController's app tracker; here it runs once for
     * each notification that passes both filters, labelled "Received".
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
