/*
 * Suspend lambda that applies edge-to-edge system bar styling to an activity from a Boolean
 * dark-theme value. create copies the held activity and the incoming Boolean into a fresh
 * instance, invoke builds that instance and runs invokeSuspend on it with Unit, and invokeSuspend
 * picks a dark or light SystemBarStyle and enables edge-to-edge with it. The body has no
 * suspension points, so each run completes in one pass and returns Unit.
 */
package app.base;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.controllers.activities.base.BaseComponentActivity$enableEdgeToEdgeWithFMDarkTheme$1", f = "BaseComponentActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class EdgeToEdgeDarkThemeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseComponentActivity activity;
    // Set only by create from the lambda argument; an instance made by the constructor alone keeps
    // false.
    public boolean isDark;

    public EdgeToEdgeDarkThemeJob(BaseComponentActivity baseComponentActivity, kotlin.coroutines.Continuation<? super EdgeToEdgeDarkThemeJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = baseComponentActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        EdgeToEdgeDarkThemeJob edgeToEdgeDarkThemeJob = new EdgeToEdgeDarkThemeJob(this.activity, (kotlin.coroutines.Continuation) continuation);
        // Unboxing throws if the value is null or not a Boolean, so callers must pass a Boolean.
        edgeToEdgeDarkThemeJob.isDark = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) edgeToEdgeDarkThemeJob;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        return ((EdgeToEdgeDarkThemeJob) (Object) create(bool, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any window change is made.
        kotlin.ResultKt.throwOnFailure(result);
        boolean dark = this.isDark;
        BaseComponentActivity baseComponentActivity = this.activity;
        // The same style is used for the status bar and the navigation bar.
        if (dark) {
            SystemBarStyle.Companion companion = SystemBarStyle.Companion;
            // -16777216 is the ARGB int for opaque black, used as the dark bar scrim.
            SystemBarStyle style = companion.dark(-16777216);
            EdgeToEdge.enable(baseComponentActivity, style, style);
        } else {
            SystemBarStyle.Companion companion = SystemBarStyle.Companion;
            // The light style takes white (-1) as its scrim and black as its dark scrim.
            SystemBarStyle style = companion.light(-1, -16777216);
            EdgeToEdge.enable(baseComponentActivity, style, style);
        }
        return Unit.INSTANCE;
    }
}
