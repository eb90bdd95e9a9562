package app.preferences.ext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "Preference+Extensions.kt",
        l = {4, 4},
        m = "toggle",
        v = 2,
        c = "nl.talririx.fmcore.preferences.Preference_ExtensionsKt"
)
public final class ToggleContinuation extends ContinuationImpl {

    /** Captured preference instance */
    public Preference preference;

    /** Stored result for resuming coroutine */
    public Object result;

    /** Coroutine state machine label */
    public int label;

    public ToggleContinuation(Continuation completion) {
        super(completion);
    }

    /**
     * Resume entry point for the state machine.
     */
    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // The sign bit tells toggle to resume with this frame instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;

        // The null first argument is not read on resume; the captured preference field is used.
        return Preference_ExtensionsKt.toggle(
                null,
                this
        );
    }
}
