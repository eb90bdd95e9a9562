package app.menu.dash;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.async.e0_2;

// SAM lambda (kotlin.jvm.functions.Function0<kotlin.Unit>)
public final class LaunchInScopeAction implements Function0 {
    public final e0_2 scope;
    public final Context context;

    public LaunchInScopeAction(e0_2 scope, Context context) {
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A new job is built on every call, so no state carries over between invocations.
        DashContextJob job = new DashContextJob(this.context, null);
        zc.h_2.c(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
