package warning;

/**
 * Resume state for clearFlows, which suspends at three points; label's low bits record which point
 * to resume from.
 */
@ec.e_2(c = "nl.talririx.fmcore.feature.warning.WarningManager", f = "WarningManager.kt", l = {87, 88, 89}, m = "clearFlows", v = 2)
public final class ClearFlowsContinuation extends ec.c_2 {
    public Object result;
    public int label;
    public final WarningManager manager;

    public ClearFlowsContinuation(WarningManager manager, ec.c_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.manager.reset(this);
    }
}
