/*
 * Suspension frame for ProAccountState.awaitModal: it keeps the resumed value and label, and on
 * resume calls awaitModal again with this frame so the wait continues where it stopped.
 */
package app.sheet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.composables.core.ModalBottomSheetState", f = "ModalBottomSheet.kt", l = {209, 212}, m = "awaitModal", v = 1)
public final class AwaitModalContinuation extends ContinuationImpl {

    public int label;

    public Object result;
    public final ProAccountState state;

    public AwaitModalContinuation(ProAccountState proAccountState, ContinuationImpl continuation) {
        super(continuation);
        this.state = proAccountState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, the usual Kotlin signal that lets awaitModal
        // reuse it.
        this.label |= Integer.MIN_VALUE;
        return ProAccountState.awaitModal(this.state, this);
    }
}
