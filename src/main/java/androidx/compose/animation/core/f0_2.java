/*
 * Wraps three no-argument actions behind one Function0, chosen by tag a. Tag 0 hands b_4 to a
 * Transition helper, and tag 1 invokes b_4 as another Function0 and returns Unit. Any other tag
 * treats b_4 as the service implementation and asks the route request manager for its context
 * whether a route is current. If one is, it logs that fact to the app logger and to Crashlytics,
 * then sends that route again.
 */
package androidx.compose.animation.core;

import android.content.Context;

import app.callbacks2.CitsServiceImpl;
import app.log2.AppLog;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;

import data.routes.fm.TalririxRoute;
import app.cits.RouteRequestHandler;
import app.maplibre.navigation.NavigationRouteRequestManager;
import app.cits3.BaseCitsService;
import app.lazy.SingletonHolder;

public final class f0_2 implements Function0 {
    public final int a;
    public final Object b_4;

    public f0_2(Object obj, int i) {
        this.a = i;
        this.b_4 = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b_4;
        switch (i) {
            case 0:
                return Transition.c((Transition) obj);
            case 1:
                ((Function0) obj).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // Resend the route request when a route is still active
                BaseCitsService citsService = (CitsServiceImpl) obj;
                // The manager is obtained from FACTORY with the service's context, and that same
                // context is later passed to sendRouteRequest.
                SingletonHolder factory = NavigationRouteRequestManager.FACTORY;
                Context context = citsService.context;
                TalririxRoute route = ((NavigationRouteRequestManager) factory.getInstance(context)).getCurrentRoute();
                // With no current route nothing is logged or sent, and Unit is still returned.
                if (route != null) {
                    Logger defaultLogger = AppLog.getDefaultLogger();
                    // The default logger may be null, in which case the message goes only to
                    // Crashlytics.
                    if (defaultLogger != null) {
                        defaultLogger.info("[CitsServiceImpl] resending route request as a route was still active");
                    }
                    // An IllegalStateException from Crashlytics is recorded through AppLog and
                    // does not stop the resend below.
                    try {
                        FirebaseCrashlytics.getInstance().log("[CitsServiceImpl] resending route request as a route was still active");
                    } catch (IllegalStateException e) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e);
                    }
                    RouteRequestHandler.sendRouteRequest(context, route);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
