/*
 * Takes over display for premium users. onNotificationProcessing returns true so OneSignal does
 * not show the notification itself. fetchAvisos then asks the alerts API for the last three hours
 * of notices in the payload's zone and appends the returned aviso ids to the payload's ids.
 * showNotification posts one local notification whose tap opens the splash screen with those ids.
 * Sound follows Do Not Disturb, the ringer mode and the stored ringtone choice. For non-premium
 * users it returns false and leaves display to OneSignal.
 */
package rge.tech.usuarios.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rge.tech.usuarios.ActivitySplashScreen;
import rge.tech.usuarios.AppController;
import rge.tech.usuarios.R;
import rge.tech.usuarios.tasks.CustomVolleyRequest;
import rge.tech.usuarios.util.UtilidadApp;

public class SdNotificationReceivedService extends NotificationExtenderService {
    /**
     * Assigned in onNotificationProcessing and read later by fetchAvisos and
     * playNotificationSound, so those must run after it.
     */
    private SharedPreferences preferences = null;
    /**
     * When non-null, its androidNotificationId is set to 1 before the local notification is
     * posted.
     */
    private OverrideSettings overrideSettings = null;

    /**
     * Returns the channel id for NotificationCompat.Builder. On Android O and later it registers a
     * high-importance channel named after the app and returns "my_service_channel";
     * NotificationManager accepts the same id being registered again on every notification. Below
     * O it returns an empty string, since channels do not exist there.
     */
    private String createNotificationChannel2(Context context) {
        String str = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            str = "my_service_channel";
            CharSequence name = context.getString(R.string.app_name);
            NotificationChannel chan = new NotificationChannel(str, name, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(chan);
        }
        return str;
    }

    /**
     * Plays the chosen sound immediately and returns the same URI so the notification also carries
     * it. It returns null when Do Not Disturb is on, the ringer is silent or vibrate, or the
     * choice is "Silencio". Example: with "Por defecto + Vibrar", a normal ringer and no Do Not
     * Disturb, the stored ringtoneUri (or the app default) plays, the device vibrates for 500 ms,
     * and that URI is returned.
     */
    private Uri playNotificationSound(Context context) {
        Uri notificationSound = null;
        int mode = 0;
        try {
            if (android.os.Build.VERSION.SDK_INT > 16) {
                mode = Settings.Global.getInt(
                        context.getContentResolver(),
                        "zen_mode");
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        if (mode == 0) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audio.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                mode = 1;
            }
        }
        // Fallback sound URI in the app package, used when no "ringtoneUri" is stored.
        String default_sound = "android.resource://" + context.getPackageName() + "/2131623959";
        String default_ringtone = preferences.getString("ringtoneName", "Por defecto");
        if (!default_ringtone.equalsIgnoreCase("Silencio")) {
            if (default_ringtone.equalsIgnoreCase("Por defecto") && mode == 0) {
                String data = preferences.getString("ringtoneUri", default_sound);
                notificationSound = Uri.parse(data);
            } else if (default_ringtone.equalsIgnoreCase("Por defecto + Vibrar") && mode == 0) {
                String data = preferences.getString("ringtoneUri", default_sound);
                notificationSound = Uri.parse(data);
                vibrate3(context, 500);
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
        return  notificationSound;
    }

    @NonNull
    private String getDensityBucket(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String bucket = "mdpi";
        switch (density)
        {
            case DisplayMetrics.DENSITY_LOW:
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                break;
            case DisplayMetrics.DENSITY_HIGH:
                bucket = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                bucket = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                bucket = "xxhdpi";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                bucket = "xxhdpi";
                break;
        }
        return bucket;
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // Read properties from result.
        Context context = AppController.getInstance().getApplicationContext();
        // Must be loaded first, because every later step, including the asynchronous reply, reads
        // this store.
        preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        JSONObject data = receivedResult.payload.additionalData;
        // The premium path returns true right away, before any network reply, so the only
        // notification the user sees comes later from fetchAvisos.
        Boolean isPremium = UtilidadApp.getIsPremium(preferences);
        if (isPremium) {
            String aviso_ids = data == null ? null : data.optString("aviso_ids", null);
            String zone_ids = data == null ? null : data.optString("zone_id", null);
            String icon = receivedResult.payload.smallIcon;
            fetchAvisos(context, receivedResult, aviso_ids, zone_ids, icon);
        } else {
            return false;
        }
        return true;
    }

    public void registrarEventoGA(String category, String action, String label) {
        Tracker tracker = AppController.getInstance().getTracker(AppController.TrackerName.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder().
                setCategory(category).
                setAction(action).
                setLabel(label).
                build());
    }

    private void fetchAvisos(Context context, OSNotificationReceivedResult receivedResult, String aviso_ids, String zone_ids, String icon) {
        // Chooses the user key: the stored "usuario" first, then "telephony". If neither is set,
        // the fetch is dropped below Android M and continues with "0" from M on. Example: usuario
        // "0" and telephony "" on API 26 gives "0".
        String usuario = preferences.getString("usuario", "0");
        if (usuario == null || usuario.equalsIgnoreCase("") || usuario.equalsIgnoreCase("0")) {
            usuario = preferences.getString("telephony", "");
            if (usuario == null || usuario.equalsIgnoreCase("") || usuario.equalsIgnoreCase("0")){
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                } else {
                    usuario = "0";
                }
            }
        }
        String myurl = "https://api.alertas-trafico.example/V4/avisos/";

        // Requests notices from the last 3 hours ("horas") for the payload's zone, passed as both
        // "comarcas" and "actual". It also sends fixed api, so and mv values, the density bucket
        // as "res" and the SDK level as "av".
        Uri.Builder builder = Uri.parse(myurl).buildUpon()
                .appendQueryParameter("action", "avisos")
                .appendQueryParameter("usuario", usuario)
                .appendQueryParameter("vista", "0")
                .appendQueryParameter("horas", "3")
                .appendQueryParameter("comarcas", ""+zone_ids)
                .appendQueryParameter("actual", zone_ids)
                .appendQueryParameter("mv", "0")
                .appendQueryParameter("res", getDensityBucket(context))
                .appendQueryParameter("api", "89")
                .appendQueryParameter("so", "1")
                .appendQueryParameter("av", ""+Build.VERSION.SDK_INT);

        String finalurl = builder.build().toString();

        Map<String, String> params = new HashMap<String, String>();
        // A Volley GET with empty params, queued on AppController's shared request queue; its
        // listeners run later, after onNotificationProcessing has already returned.
        CustomVolleyRequest jsObjRequest = new CustomVolleyRequest(Request.Method.GET,
                finalurl,
                params,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse result) {
                        try {
                            String myresponse = new String(result.data);
                            String ids = aviso_ids == null ? "" : aviso_ids;
                            // Accepts either a JSON object or an array whose first element is that
                            // object. An empty array, or one whose first element is not an object,
                            // gives null and ends with no notification.
                            JSONObject json = myresponse.startsWith("[") ? new JSONArray(myresponse).optJSONObject(0) : new JSONObject(myresponse);
                            if (json == null) {
                                return;
                            }
                            // getJSONArray throws when "avisos" or "full_avisos" is missing or not
                            // an array. That lands in the catch below and no notification is
                            // shown, so the reply must contain both keys.
                            JSONArray avisos = json.getJSONArray("avisos");
                            boolean addedAll = true;
                            // Title, description and image each keep the first non-empty value
                            // seen across both arrays, with "avisos" read first; only the
                            // description reaches the notification.
                            String htmlTitle = "";
                            String htmlDescription = "";
                            String htmlImage = "";
                            if(avisos != null){
                                for (int i=0; i<avisos.length(); i++) {
                                    JSONObject obj = avisos.getJSONObject(i);
                                    if(obj == null){
                                        continue;
                                    }
                                    // An entry with no aviso_id adds "0" to the list.
                                    String aviso_id =  obj.optString("aviso_id", "0");
                                    // A comma is inserted between ids once ids is not empty.
                                    if(ids.length() == 0){
                                        ids += aviso_id;
                                    } else {
                                        ids += ","+aviso_id;
                                    }
                                    if(htmlTitle.equalsIgnoreCase("")){
                                        htmlTitle = obj.optString("aviso_title", "");
                                    }
                                    if(htmlDescription.equalsIgnoreCase("")){
                                        htmlDescription = obj.optString("aviso_description", "");
                                    }
                                    if(htmlImage.equalsIgnoreCase("")){
                                        htmlImage = obj.optString("aviso_thumb", "");
                                    }
                                }
                            }
                            JSONArray avisos_full = json.getJSONArray("full_avisos");
                            if(avisos_full != null){
                                for (int i=0; i<avisos_full.length(); i++) {
                                    JSONObject obj = avisos_full.getJSONObject(i);
                                    if(obj == null){
                                        continue;
                                    }
                                    String aviso_id =  obj.optString("aviso_id", "0");
                                    // Uses the same joining as above, appending after the "avisos"
                                    // ids, and duplicates are kept. Example: payload "5", avisos
                                    // [7] and full_avisos [7, 9] give "5,7,7,9".
                                    if(ids.length() == 0){
                                        ids += aviso_id;
                                    } else {
                                        ids += ","+aviso_id;
                                    }
                                    if(htmlTitle.equalsIgnoreCase("")){
                                        htmlTitle = obj.optString("aviso_title", "");
                                    }
                                    if(htmlDescription.equalsIgnoreCase("")){
                                        htmlDescription = obj.optString("aviso_description", "");
                                    }
                                    if(htmlImage.equalsIgnoreCase("")){
                                        htmlImage = obj.optString("aviso_thumb", "");
                                    }
                                }
                            }
                            // A notification is posted whenever the payload or the reply produced
                            // any id, even if the description is empty.
                            if(!ids.equalsIgnoreCase("")){
                                if(overrideSettings != null) {
                                    overrideSettings.androidNotificationId = 1;
                                    showNotification(context, htmlDescription, icon, ids);
                                } else {
                                    showNotification(context, htmlDescription, icon, ids);
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed; the claimed notification never
                            // appears.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only printed, so no notification is shown for this push.
                error.printStackTrace();
            }
        });
        AppController.getInstance().getRequestQueue().add(jsObjRequest);
    }

    /**
     * Builds and posts the local notification; tapping it opens ActivitySplashScreen with the
     * joined ids in "EXTRA_AVISO".
     */
    final void showNotification(Context context, String message, String icon, String id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, ActivitySplashScreen.class);
        intent.putExtra("EXTRA_AVISO", id);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time, so a tap always carries the newest id list.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The sound plays here directly and its URI is also set on the builder; on Android O and
        // later the channel, not setSound, decides the notification's sound.
        Uri soundUri = playNotificationSound(context);
        String CHANNEL_ID = createNotificationChannel2(context);// The id of the channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(getIconId(context, icon))
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, notificationBuilder.build());
        registrarEventoGA("Notificacion", "OneSignal", "Received");
    }

    /**
     * Vibrates for time milliseconds, using VibrationEffect on Android O and later and the
     * millisecond call below O.
     */
    private void vibrate3(Context context, int time) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
        } else {
            ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Looks up the payload's small-icon name as a drawable in this package. A null or unknown name
     * gives 0, which falls back to the app's own icon.
     */
    private Integer getIconId(Context context, String ic) {
        String packageName = getPackageName();
        int idIcon = ic == null ? 0 : getResources().getIdentifier(ic, "drawable", packageName);
        if (idIcon == 0) {
            idIcon = context.getApplicationInfo().icon;
        }
        return idIcon;
    }
}
