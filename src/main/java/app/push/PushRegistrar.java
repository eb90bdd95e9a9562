/*
 * Keeps this device registered with a push server. register fetches a Firebase token, calls the
 * topic method with the variant id, POSTs the token through RegistrationClient, and in every
 * outcome re-attaches a connectivity receiver. unregister undoes these steps one by one. As a
 * PushListener on the event bus, it forwards messages to its MessageListeners. On refresh it
 * re-registers on a new thread, since getToken2 blocks.
 */
package app.push;

import android.content.Context;
import android.content.IntentFilter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;

import com.bosch.wdw.network.ConnectivityReceiver;
import logging.Logger;
import push.core.PushConfig;

public final class PushRegistrar implements PushListener {
    public static final Logger logger = Logger.DEFAULT;
    public final PushConfig config;
    public final Context context;
    public final RegistrationClient client = new RegistrationClient();
    /**
     * Raw set of MessageListener objects; onMessage casts each element.
     */
    public final HashSet listeners = new HashSet();
    public final String tag = PushRegistrar.class.getSimpleName();
    public final ConnectivityReceiver receiver;
    /**
     * Set true only after registerDevice returns without throwing. A failed register or an
     * unregister sets it false.
     */
    public boolean registered;
    public final FirebaseTokenHelper tokenHelper;
    /**
     * Last value from getToken2, so it is null when fetching failed. onRefresh uses null to skip
     * unregistering.
     */
    public String token;

    public PushRegistrar(Context context, PushConfig pushConfig) {
        this.context = context;
        this.config = pushConfig;
        this.tokenHelper = new FirebaseTokenHelper(this, context);
        // ReceiverRetryTask reaches back through the receiver's registrar field to call register()
        // on this object.
        this.receiver = new ConnectivityReceiver(this, context);
    }

    /**
     * Steps run in order and each failure is only logged. A failed receiver removal or DELETE
     * still lets the topic call and the flag reset happen.
     */
    public static void unregister(PushRegistrar pushRegistrar) {
        ConnectivityReceiver connectivityReceiver = pushRegistrar.receiver;
        PushConfig pushConfig = pushRegistrar.config;
        try {
            connectivityReceiver.context.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            Logger logger2 = ConnectivityReceiver.logger;
            String str = ConnectivityReceiver.tag;
            StringBuilder m = new StringBuilder("Receiver is already unregistered: ");
            m.append(e.getMessage());
            logger2.info(str, m.toString());
        }
        try {
            String str2 = pushRegistrar.token;
            RegistrationClient.unregisterDevice(str2, pushConfig);
        } catch (IOException unused) {
            Logger logger3 = logger;
            logger3.warning(pushRegistrar.tag, "Failed to deregister for push messages.");
        }
        String str3 = pushConfig.variantId;
        FirebaseTokenHelper.unsubscribeFromTopic(str3);
        pushRegistrar.registered = false;
    }

    @Override // app.push.PushListener
    public final void onMessage(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MessageListener) it.next()).onMessage(str);
        }
    }

    @Override // app.push.PushListener
    public final void onRefresh() {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PushRegistrar pushRegistrar = PushRegistrar.this;
                // A null token means no device was registered with the server, so only register
                // runs.
                if (pushRegistrar.token != null) {
                    PushRegistrar.unregister(pushRegistrar);
                }
                pushRegistrar.register();
            }
        }).start();
    }

    /**
     * Runs on the calling thread and can block up to 5 seconds inside getToken2. With a null token
     * nothing is sent and registered keeps its previous value.
     */
    public final void register() {
        PushConfig pushConfig = this.config;
        ConnectivityReceiver connectivityReceiver = this.receiver;
        try {
            String token2 = FirebaseTokenHelper.getToken2();
            this.token = token2;
            if (token2 != null) {
                FirebaseTokenHelper.subscribeToTopic(pushConfig.variantId);
                String str = this.token;
                RegistrationClient.registerDevice(str, pushConfig);
                this.registered = true;
            }
        } catch (IOException | JSONException | NullPointerException e) {
            this.registered = false;
            String str2 = pushConfig.variantId;
            FirebaseTokenHelper.unsubscribeFromTopic(str2);
            logger.warning(this.tag, "Failed to register for push messages. Will try again later: " + e.getMessage());
        } finally {
            // Listen for connectivity changes to retry the registration
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            try {
                // Removing any earlier registration first leaves one active registration of the
                // receiver, however often register runs.
                connectivityReceiver.context.unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException ignored) {
                // Not registered yet
            }
            connectivityReceiver.context.registerReceiver(connectivityReceiver, intentFilter);
        }
    }
}
