/*
 * Application singleton for the process. onCreate sets up push notifications with their open and
 * receive handlers, creates the shared Volley queue, stores the instance, and checks the stored
 * subscription state. Other code reaches the shared network queue, the cached analytics trackers
 * and a few navigation and subscription values through getInstance. Request helpers tag each
 * request so it can be cancelled as a group later.
 */
package rge.tech.usuarios;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rge.tech.usuarios.common.BaseFragment;
import rge.tech.usuarios.handler.SdNotificationOpenedHandler;
import rge.tech.usuarios.handler.SdNotificationReceivedHandler;
import rge.tech.usuarios.util.UtilidadApp;

public class AppController extends MultiDexApplication implements PurchasesUpdatedListener {

    public static final String EXTRA_AVISO = "EXTRA_AVISO";

    public static final String TAG = AppController.class.getSimpleName();
    private RequestQueue requestQueue;
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppController instance;

    private String endSuscriptionDate;

    //Navigation status
    private BaseFragment ultimoFragment = null;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public enum TrackerName {
        APP_TRACKER,
    }

    HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Notifications that arrive while the app is in the foreground are not displayed, and the
        // device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new SdNotificationOpenedHandler())
                .setNotificationReceivedHandler(new SdNotificationReceivedHandler())
                .init();

        OneSignal.idsAvailable(new OneSignalIdsAvailableHandler(this));

        requestQueue = Volley.newRequestQueue(this);
        instance = this;

        GoogleAnalytics.getInstance(this).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);

        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Reads the "Preferences" file that the activities also use to check the stored
        // subscription state at every process start.
        UtilidadApp.checkSuscription(prefs);
    }

    /**
     * Normally created in onCreate. The lazy path covers any call that comes before that and uses
     * the application context.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so untagged requests can all be cancelled with
        // cancelPendingRequests(TAG).
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing if no queue has been created yet.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public BaseFragment getUltimoFragment() {
        return ultimoFragment;
    }

    public void setUltimoFragment(BaseFragment ultimoFragment) {
        this.ultimoFragment = ultimoFragment;
    }

    public String getEndSuscriptionDate() {
        return endSuscriptionDate;
    }

    public void setEndSuscriptionDate(String endSuscriptionDate) {
        this.endSuscriptionDate = endSuscriptionDate;
    }

    /**
     * Synchronized, so that two threads asking for the same missing tracker cannot each create and
     * store their own. Each TrackerName gets one tracker, which is then reused.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = analytics.newTracker("UA-XXXXXXXX-X");
            t.enableAdvertisingIdCollection(true);

            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

    /**
     * Returns a new list of twelve package names on every call, so callers may change it without
     * affecting anyone else.
     */
    public static List<String> getShareApplication(){
        List<String> authPackList = new ArrayList<String>();

        authPackList.add("com.facebook.lite");
        authPackList.add("com.facebook.katana");
        authPackList.add("com.facebook.orca");
        authPackList.add("com.twitter.android");
        authPackList.add("com.google.android.gm");
        authPackList.add("com.google.android.apps.inbox");
        authPackList.add("com.whatsapp");
        authPackList.add("org.telegram.messenger");
        authPackList.add("com.instagram.android");
        authPackList.add("com.snapchat.android");
        authPackList.add("jp.naver.line.android");
        authPackList.add("com.tencent.mm");

        return authPackList;
    }
}
