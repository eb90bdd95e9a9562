/*
 * Fetches a push token from Firebase and calls topic methods, doing much of it by reflection so
 * several Firebase API levels work. getToken2 finds the newest API present, starts the request and
 * blocks the calling thread on an Exchanger for up to 5 seconds. The two nested listeners run when
 * the Firebase task completes and hand the token, or null on failure, across that same Exchanger.
 * Both sides must meet within 5 seconds or the caller gets null. The topic methods log reflection
 * failures instead of throwing them.
 */
package app.push;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

public final class FirebaseTokenHelper {
    public static final Logger logger = Logger.DEFAULT;
    public static final String tag = FirebaseTokenHelper.class.getSimpleName();
    /**
     * AddListenerTask and RemoveListenerTask use this context to reach the PushEventBus singleton.
     */
    public final Context context;
    public final PushRegistrar registrar;

    /**
     * Completion callback for the instance-id API: it takes the token out of the InstanceIdResult,
     * or uses null when the task failed, and passes it to the thread waiting in getToken2.
     */
    public static final class InstanceIdTokenListener implements OnCompleteListener<InstanceIdResult> {
        public final Exchanger<String> exchanger;

        public InstanceIdTokenListener(Exchanger<String> exchanger) {
            this.exchanger = exchanger;
        }

        @Override // com.google.android.gms.tasks.OnCompleteListener
        public final void onComplete(Task<InstanceIdResult> task) {
            String str;
            if (task.isSuccessful()) {
                str = task.getResult().getToken();
            } else {
                FirebaseTokenHelper.logger.warning(FirebaseTokenHelper.tag, "Getting a token did not succeed.");
                str = null;
            }
            try {
                // Pairs with exchange(null, ...) in getToken2. If that side has already timed out,
                // this call waits its own 5 seconds, then only logs, and the token is dropped.
                this.exchanger.exchange(str, 5L, TimeUnit.SECONDS);
            } catch (InterruptedException | TimeoutException unused) {
                FirebaseTokenHelper.logger.warning(FirebaseTokenHelper.tag, "Not able to provide the token.");
            }
        }
    }

    /**
     * Same handoff as InstanceIdTokenListener, but for the newer API, whose task yields the token
     * string directly.
     */
    public static final class StringTokenListener implements OnCompleteListener<String> {
        public final Exchanger<String> exchanger;

        public StringTokenListener(Exchanger<String> exchanger) {
            this.exchanger = exchanger;
        }

        @Override // com.google.android.gms.tasks.OnCompleteListener
        public final void onComplete(Task<String> task) {
            String str;
            if (task.isSuccessful()) {
                str = task.getResult();
            } else {
                FirebaseTokenHelper.logger.warning(FirebaseTokenHelper.tag, "Getting a token did not succeed.");
                str = null;
            }
            try {
                this.exchanger.exchange(str, 5L, TimeUnit.SECONDS);
            } catch (InterruptedException | TimeoutException unused) {
                FirebaseTokenHelper.logger.warning(FirebaseTokenHelper.tag, "Not able to provide the token.");
            }
        }
    }

    public FirebaseTokenHelper(PushRegistrar pushRegistrar, Context context) {
        this.registrar = pushRegistrar;
        this.context = context;
    }

    /**
     * Reflectively invokes the one-String FirebaseMessaging method looked up below on the shared
     * instance, passing str; register() passes the config's variant id. The three reflection
     * exceptions are logged as warnings and not rethrown, so callers carry on either way.
     */
    public static void subscribeToTopic(String str) {
        String str2 = tag;
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            Class<?>[] clsArr = new Class[1];
            clsArr[0] = String.class;
            // The topic method is resolved at runtime by its name
            FirebaseMessaging.class.getMethod("h", clsArr).invoke(firebaseMessaging, str);
        } catch (IllegalAccessException e) {
            Logger logger2 = logger;
            StringBuilder m = new StringBuilder("Firebase subscription not accessible: ");
            m.append(e.getMessage());
            logger2.warning(str2, m.toString());
        } catch (InvocationTargetException e2) {
            // A failure inside the invoked method is logged, with its message when the cause has one.
            if (e2.getCause().getMessage() != null) {
                Logger logger3 = logger;
                StringBuilder m2 = new StringBuilder("Firebase subscription invoke failed: ");
                m2.append(e2.getCause().getMessage());
                logger3.warning(str2, m2.toString());
            } else {
                logger.warning(str2, "Firebase subscription invoke failed: " + e2.getCause());
            }
        } catch (NoSuchMethodException e3) {
            Logger logger4 = logger;
            StringBuilder m3 = new StringBuilder("Firebase subscription method not available: ");
            m3.append(e3.getMessage());
            logger4.warning(str2, m3.toString());
        }
    }

    /**
     * Counterpart of subscribeToTopic, with its own looked-up method. unregister() and the failure
     * path of register() call it.
     */
    public static void unsubscribeFromTopic(String str) {
        String str2 = tag;
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            Class<?>[] clsArr = new Class[1];
            clsArr[0] = String.class;
            // The topic method is resolved at runtime by its name
            FirebaseMessaging.class.getMethod("k", clsArr).invoke(firebaseMessaging, str);
        } catch (IllegalAccessException e) {
            Logger logger2 = logger;
            StringBuilder m = new StringBuilder("Firebase unsubscription not accessible: ");
            m.append(e.getMessage());
            logger2.warning(str2, m.toString());
        } catch (InvocationTargetException e2) {
            // Unlike subscribeToTopic, a cause with no message is not logged at all here.
            if (e2.getCause().getMessage() != null) {
                Logger logger3 = logger;
                StringBuilder m2 = new StringBuilder("Firebase unsubscription invoke failed: ");
                m2.append(e2.getCause().getMessage());
                logger3.warning(str2, m2.toString());
            }
        } catch (NoSuchMethodException e3) {
            Logger logger4 = logger;
            StringBuilder m3 = new StringBuilder("Firebase unsubscription method not available: ");
            m3.append(e3.getMessage());
            logger4.warning(str2, m3.toString());
        }
    }

    /**
     * Returns a token, or null. Each branch returns, so only the first API found is tried: the
     * getToken method on FirebaseMessaging, else getInstanceId on FirebaseInstanceId, else the old
     * synchronous getToken.
     */
    public static String getToken2() {
        // Probe the available Firebase API, newest first
        for (Method method : FirebaseMessaging.class.getMethods()) {
            // getMethods lists public methods, so any public getToken matches here. The
            // no-argument lookup below can still throw NoSuchMethodException, which returns null.
            if (method.getName().equals("getToken")) {
                Logger logger2 = logger;
                String str = tag;
                logger2.debug(str, "Using API >= 20.3.0 to request token");
                // A new Exchanger for each request, so a late answer from an earlier request can
                // only meet that request's Exchanger.
                Exchanger<String> exchanger = new Exchanger<>();
                try {
                    ((Task) FirebaseMessaging.class.getMethod("getToken", null).invoke(FirebaseMessaging.getInstance(), null)).addOnCompleteListener(new StringTokenListener(exchanger));
                } catch (IllegalAccessException unused) {
                    logger.warning(str, "Not able to access API >= 20.3.0.");
                    return null;
                } catch (InvocationTargetException unused2) {
                    logger.warning(str, "Failed to invoke API >= 20.3.0.");
                    return null;
                } catch (NoSuchMethodException unused3) {
                    logger.warning(str, "Non existing API >= 20.3.0.");
                    return null;
                }
                try {
                    // Offers null and receives the listener's value. A failed task also arrives as
                    // null. A timeout after 5 seconds or an interrupt is logged and returns null.
                    return exchanger.exchange(null, 5L, TimeUnit.SECONDS);
                } catch (InterruptedException | TimeoutException unused4) {
                    logger.warning(str, "Could not retrieve the token.");
                    return null;
                }
            }
        }
        for (Method method2 : FirebaseInstanceId.class.getMethods()) {
            if (method2.getName().equals("getInstanceId")) {
                Logger logger3 = logger;
                String str2 = tag;
                logger3.debug(str2, "Using API >= 17.1.0 to request token");
                Exchanger<String> exchanger2 = new Exchanger<>();
                // Called directly rather than by reflection, so exceptions thrown by these calls
                // are not caught in this method.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdTokenListener(exchanger2));
                try {
                    return exchanger2.exchange(null, 5L, TimeUnit.SECONDS);
                } catch (InterruptedException | TimeoutException unused5) {
                    logger.warning(str2, "Could not retrieve the token.");
                    return null;
                }
            }
        }
        // Reached only when neither asynchronous API exists. The token comes from a direct call
        // with no Exchanger, and only IllegalStateException is turned into null.
        Logger logger4 = logger;
        String str3 = tag;
        logger4.info(str3, "You are using an old version of Firebase <= 17.0.0");
        logger.info(str3, "We are deprecating support for this version.");
        logger.info(str3, "Please update to a new version soon.");
        try {
            return FirebaseInstanceId.getInstance().getToken();
        } catch (IllegalStateException unused6) {
            logger.warning(str3, "The application is not set up as a firebase application.");
            return null;
        }
    }
}
