// Stand-in for the Insider marketing SDK's entry point (com.useinsider.insider.Insider, vendor SDK
// not served by Maven). Plain stand-in: it takes the calls and contacts no service; the pushes handed to it are kept.
package com.useinsider.insider;

import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class Insider {
    public static final Insider Instance = new Insider();

    private final InsiderUser currentUser = new InsiderUser();
    private volatile String partnerName;
    /** The pushes the app handed to the SDK, oldest first. */
    public final java.util.List<RemoteMessage> handledPushes = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Insider() {
    }

    public void init(Application application, String partnerName) {
        this.partnerName = partnerName;
    }

    public void reinitWithPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setSplashActivity(Class<?> splashActivity) {
    }

    public void registerInsiderCallback(InsiderCallback callback) {
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public void enableInAppMessages() {
    }

    public void disableInAppMessages() {
    }

    public void handleFCMNotification(Context context, RemoteMessage message) {
        handledPushes.add(message);
    }

    public void putException(Exception e) {
    }

    /** The SDK is frozen until it has been initialised with a partner name. */
    public boolean isSdkFrozen() {
        return partnerName == null;
    }
}
