package app.drararex.ui;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import talvera.RequestFailedDialog;
import talvera.RequestFailureType;

/**
 * Suspend lambda invoked with an integer value, which it ignores, that shows a RequestFailedDialog
 * of type SAVE_FAILED as a bottom sheet, but only while the trip overview fragment is resumed.
 * Each invoke builds a fresh instance through create and runs it at once. invokeSuspend never
 * suspends, so every call finishes in one step and returns Unit.
 */
@DebugMetadata(c = "nl.talririx.features.talvera.main.trips.TalveRaTripOverviewFragment$setupTripsObserver$4", f = "TalveRaTripOverviewFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TripOverviewSaveFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final TripOverviewFragment this$0;

    public TripOverviewSaveFailureCoroutine(TripOverviewFragment $receiver, Context context, Continuation<? super TripOverviewSaveFailureCoroutine> continuation) {
        // Arity 2 matches the value and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this$0 = $receiver;
        $context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TripOverviewSaveFailureCoroutine(this$0, $context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object num, Object continuation) {
        int i = ((Number) num).intValue();
        Continuation completion = (Continuation) continuation;
        // A new instance for each call keeps runs independent; the number is boxed and passed to
        // create but never stored.
        return ((TripOverviewSaveFailureCoroutine) (Object) create(Integer.valueOf(i), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure($result);
        TripOverviewFragment tripOverviewFragment = this$0;
        // Events that arrive while the fragment is not resumed are dropped, not queued, so no
        // dialog appears later on return to the screen.
        if (tripOverviewFragment.isResumed()) {
            RequestFailureType requestFailureType = RequestFailureType.SAVE_FAILED;
            Context context = $context;
            tripOverviewFragment.showBottomSheet(new RequestFailedDialog(context, requestFailureType, null, null));
        }
        return Unit.INSTANCE;
    }
}
