/*
 * Holds the suspended state of DiagnosisUtil.getAutoStartPreferencesJson between suspension
 * points: the saved context, JSON objects, name, the last delivered result and the state label.
 * Resuming re-enters that method with this object, which picks up where it stopped from these
 * fields.
 */
package app.settings5;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.json.JSONObject;

/** Continuation state of {@link DiagnosisUtil#getAutoStartPreferencesJson}. */
@DebugMetadata(c = "nl.talririx.utils.DiagnosisUtil", f = "DiagnosisUtil.kt", l = 265, m = "getAutoStartPreferencesJson", v = 2)
public final class AutoStartPreferencesContinuation extends ContinuationImpl {
    public Context context;
    public JSONObject json;
    public JSONObject features;
    public String name;
    public Object result;
    /**
     * State index of the suspended method; its sign bit is also used as a resume flag.
     */
    public int label;
    public final DiagnosisUtil diagnosisUtil;

    public AutoStartPreferencesContinuation(DiagnosisUtil diagnosisUtil, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.diagnosisUtil = diagnosisUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the re-entered method knows it is being resumed and reuses this
        // object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument, so the method relies on the saved context field.
        return this.diagnosisUtil.getAutoStartPreferencesJson(null, this);
    }
}
