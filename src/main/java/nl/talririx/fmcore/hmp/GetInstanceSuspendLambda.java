package nl.talririx.fmcore.hmp;

import android.content.Context;

import ec.e_2;
import ec.i_2;

import functions2.p;

import yb.b0_2;
import yb.o_2;

import app.core.async.e0_2;

/**
 * Coroutine body that returns the HmpDatabase singleton and creates it on first use. It has no
 * suspension points and always completes in one call.
 */
@e_2(c = "nl.talririx.fmcore.hmp.HmpDatabase$Companion$getInstance$2", f = "HmpDatabase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class GetInstanceSuspendLambda extends i_2 implements p {
    public Object scope;
    public final Context context;

    public GetInstanceSuspendLambda(Context context, cc.e_2<? super GetInstanceSuspendLambda> continuation) {
        super(2, (cc.e_2) continuation);
        this.context = context;
    }

    @Override
    public final cc.e_2<b0_2> create(Object receiver, cc.e_2<?> continuation) {
        GetInstanceSuspendLambda getInstanceSuspendLambda = new GetInstanceSuspendLambda(this.context, (cc.e_2) continuation);
        getInstanceSuspendLambda.scope = receiver;
        return (cc.e_2<b0_2>) (cc.e_2) getInstanceSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds a fresh instance bound to the receiver and runs its body straight away.
        return ((GetInstanceSuspendLambda) (Object) create((e0_2) receiver, (cc.e_2) completion)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HmpDatabase hmpDatabase;
        e0_2 coroutineScope = (e0_2) this.scope;
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        o_2.b(result);
        // Fast path: once the instance exists, the lock is never taken.
        HmpDatabase hmpDatabase2 = HmpDatabase.instance;
        if (hmpDatabase2 == null) {
            Context context = this.context;
            // Double-checked creation of the single database instance
            synchronized (coroutineScope) {
                // Re-read under the lock, because another caller may have created the instance
                // while this one waited.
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
