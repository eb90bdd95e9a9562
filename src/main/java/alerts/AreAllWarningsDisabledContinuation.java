/*
 * Resumable frame for AlertManager.areAllWarningsDisabled. It stores the resume result and
 * re-enters that function, which reads its progress from label and its saved PreferencesStore from
 * L$0.
 */
package alerts;

import app.settings2.PreferencesStore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.managers.app.AlertManagerFM", f = "AlertManagerFM.kt", l = {306, 306}, m = "areAllWarningsDisabled", v = 2)
public final class AreAllWarningsDisabledContinuation extends ContinuationImpl {
    public PreferencesStore L$0;
    public int label;
    public Object result;

    public AreAllWarningsDisabledContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as already running, so the re-entered call resumes
        // from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AlertManager.areAllWarningsDisabled(null, this);
    }
}
