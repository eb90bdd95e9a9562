/*
 * Holds the resume state for WarningManager.reset, which suspends at three points. result receives
 * the value produced by the awaited call, and label, once its sign bit is set, directs the
 * re-entry.
 */
package warning;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.feature.warning.WarningManager", f = "WarningManager.kt", l = {87, 88, 89}, m = "clearFlows", v = 2)
public final class ClearFlowsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WarningManager manager;

    public ClearFlowsContinuation(WarningManager manager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-entering reset with this object lets it read the saved label and result, so it
        // continues after the last completed suspension point.
        return this.manager.reset(this);
    }
}
