/*
 * Works as a no-argument action: every call builds a new DashContextJob from the captured Context
 * and launches it in the captured CoroutineScope with default context and start. It returns Unit
 * without waiting for the job.
 */
package app.menu.dash;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// SAM lambda (kotlin.jvm.functions.Function0<kotlin.Unit>)
public final class LaunchInScopeAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;

    public LaunchInScopeAction(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        DashContextJob job = new DashContextJob(this.context, null);
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, job, 3, null);
        return Unit.INSTANCE;
    }
}
