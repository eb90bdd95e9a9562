/*
 * Coroutine body run for each report details value it receives. create stores the value in a fresh
 * instance, and invoke runs it at once without suspending. The body only checks that the value is
 * not null and then returns.
 */
package app.main.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainActivity;

import galsafen.GalsaFenViewModel;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainActivity$setUpReportDetailsObservers$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ReportDetailsObserversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object details;

    public final MainActivity activity;

    public ReportDetailsObserversCoroutine(MainActivity mainActivity, Continuation<? super ReportDetailsObserversCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReportDetailsObserversCoroutine coroutine = new ReportDetailsObserversCoroutine(this.activity, (Continuation) continuation);
        coroutine.details = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means a value of any other type fails here with ClassCastException, before
        // create runs.
        return ((ReportDetailsObserversCoroutine) (Object) create((GalsaFenViewModel.ReportDetails) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GalsaFenViewModel.ReportDetails d = (GalsaFenViewModel.ReportDetails) this.details;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException when the received details are null; otherwise nothing is
        // done with them.
        d.getClass();
        return Unit.INSTANCE;
    }
}
