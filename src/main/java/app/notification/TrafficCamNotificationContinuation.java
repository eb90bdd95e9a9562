/*
 * Resumes a suspended traffic-camera notification lookup. When the awaited value arrives,
 * invokeSuspend stores it in result and re-enters
 * TripNotificationManager.getTrafficCamNotification with this object as the continuation. The
 * preferences and context fields hold values kept across suspension points.
 */
package app.notification;

import android.content.Context;

import app.preferences.ext.AppPreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.managers.notification.DefaultEndOfTripNotificationManager", f = "DefaultEndOfTripNotificationManager.kt", l = {335, 335, 336}, m = "getTrafficCamNotification", v = 2)
public final class TrafficCamNotificationContinuation extends ContinuationImpl {
    public AppPreferences preferences;
    public Context context;
    public final TripNotificationManager manager;
    // Resume point of the state machine; invokeSuspend sets its sign bit on each resume.
    public int label;
    public Object result;

    public TrafficCamNotificationContinuation(TripNotificationManager tripNotificationManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = tripNotificationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Whatever the static suspend function returns, including a suspension marker, is passed
        // straight back to the caller.
        return TripNotificationManager.getTrafficCamNotification(this.manager, null, this);
    }
}
