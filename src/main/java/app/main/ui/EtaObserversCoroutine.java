/*
 * Coroutine body run for each Boolean it receives about sharing a trip. When the value is true, it
 * shows a message dialog with the share-failed title, the description and a close action. A false
 * value does nothing. create stores the value in a new instance, and invoke runs it to completion
 * without suspending.
 */
package app.main.ui;

import android.content.Context;

import app.dialog4.MessageDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainActivity;

import rge.tech.usuarios.R;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainActivity$setUpEtaObservers$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class EtaObserversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create from the received value. True means the share failed and the dialog must
    // appear.
    public boolean shareFailed;

    public final MainActivity activity;

    public EtaObserversCoroutine(MainActivity mainActivity, Continuation<? super EtaObserversCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EtaObserversCoroutine coroutine = new EtaObserversCoroutine(this.activity, (Continuation) continuation);
        coroutine.shareFailed = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((EtaObserversCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z1 = this.shareFailed;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result. A fresh start passes Unit, so the check passes.
        ResultKt.throwOnFailure(obj);
        if (z1) {
            MainActivity mainActivity = this.activity;
            // A new dialog is built and shown for each true value. Its title, description and
            // close label are read from the activity's string resources at that moment.
            new MessageDialog((Context) mainActivity, mainActivity.getString(R.string.share_trip_failed), mainActivity.getString(R.string.share_trip_failed_desc), false, mainActivity.getString(R.string.action_close), null, new androidx.compose.animation.core.b0_2(mainActivity, 5), 168).show();
        }
        return Unit.INSTANCE;
    }
}
