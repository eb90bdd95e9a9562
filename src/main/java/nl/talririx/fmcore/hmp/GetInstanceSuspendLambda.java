/*
 * Coroutine body that returns the shared HmpDatabase and creates it on first use. invoke builds a
 * fresh copy through create, which stores the coroutine scope, then runs invokeSuspend at once.
 * invokeSuspend never suspends and returns the database directly as its result. The process-wide
 * HmpDatabase.instance field is the shared state, guarded by the HmpDatabase class monitor.
 */
package nl.talririx.fmcore.hmp;

import android.content.Context;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmcore.hmp.HmpDatabase$Companion$getInstance$2", f = "HmpDatabase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetInstanceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public GetInstanceSuspendLambda(Context context, kotlin.coroutines.Continuation<? super GetInstanceSuspendLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object receiver, kotlin.coroutines.Continuation<?> continuation) {
        // A new lambda per call keeps each run's scope separate, and the context is carried over
        // from this one.
        GetInstanceSuspendLambda getInstanceSuspendLambda = new GetInstanceSuspendLambda(this.context, (kotlin.coroutines.Continuation) continuation);
        getInstanceSuspendLambda.scope = receiver;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) getInstanceSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((GetInstanceSuspendLambda) (Object) create((CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HmpDatabase hmpDatabase;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        // Fast path: an existing instance is returned without taking the lock.
        HmpDatabase hmpDatabase2 = HmpDatabase.instance;
        if (hmpDatabase2 == null) {
            Context context = this.context;
            // Double-checked creation of the single database instance
            synchronized (HmpDatabase.class) {
                // Re-read under the lock because another thread may have created the instance
                // between the first check and entering the block. Without this, Companion.create
                // could run twice and one caller would get a different database.
                HmpDatabase hmpDatabase3 = HmpDatabase.instance;
                hmpDatabase = hmpDatabase3;
                if (hmpDatabase3 == null) {
                    HmpDatabase hmpDatabase4 = HmpDatabase.instance;
                    hmpDatabase = HmpDatabase.Companion.create(context);
                    HmpDatabase.instance = hmpDatabase;
                }
            }
            return hmpDatabase;
        }
        return hmpDatabase2;
    }
}
