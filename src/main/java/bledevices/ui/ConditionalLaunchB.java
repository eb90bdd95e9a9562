/*
 * Turns a call into a guarded coroutine launch. When the shared flag is false it starts an
 * IncidentTestSound job in the given scope, handing it the action and the flag; when the flag is
 * true it does nothing.
 */
package bledevices.ui;

public final class ConditionalLaunchB implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlag;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ConditionalLaunchB(kotlinx.coroutines.flow.MutableStateFlow stateFlag, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 action) {
        this.stateFlag = stateFlag;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public Object invoke() {
        kotlinx.coroutines.flow.MutableStateFlow flag = this.stateFlag;
        // Only launches when no run is in progress yet.
        if (!(Boolean) flag.getValue()) {
            IncidentTestSound command = new IncidentTestSound(this.action, flag, null);
            // Mask 3 leaves the context and start arguments at their defaults, so the job runs in
            // the scope's own context and is scheduled right away.
            kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, command, 3, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
