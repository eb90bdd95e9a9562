package com.bosch.wdw.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.push.PushRegistrar;
import app.push.ReceiverRetryTask;
import logging.Logger;

/**
 * The wrong-way SDK's connectivity receiver: PushRegistrar registers it after each registration
 * attempt, and when the network is back while the device is not registered for push messages, the
 * registration is tried again on its own thread (ReceiverRetryTask).
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public static final Logger logger = Logger.DEFAULT;
    public static final String tag = ConnectivityReceiver.class.getSimpleName();
    public final PushRegistrar registrar;
    public final Context context;

    public ConnectivityReceiver(PushRegistrar registrar, Context context) {
        this.registrar = registrar;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected() || registrar.registered) {
            return;
        }
        logger.info(tag, "Network available, registering for push messages again");
        new Thread(new ReceiverRetryTask(this)).start();
    }
}
