/*
 * Holds the suspended state of DiagnosisUtil.writeAppPreferences between suspension points: the
 * context, the output JSON, the app and preference objects, the current name, the last result and
 * the state label. Resuming re-enters that method with this object, which continues from these
 * fields.
 */
package app.settings5;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.json.JSONObject;

/** Continuation state of {@link DiagnosisUtil#writeAppPreferences}. */
@DebugMetadata(c = "nl.talririx.utils.DiagnosisUtil", f = "DiagnosisUtil.kt", l = 232, m = "writeAppPreferences", v = 2)
public final class WriteAppPreferencesContinuation extends ContinuationImpl {
    public Context context;
    public JSONObject json;
    public JSONObject appPrefs;
    public String name;
    public JSONObject prefs;
    public Object result;
    /**
     * State index of the suspended method; its sign bit doubles as a resume flag.
     */
    public int label;
    public final DiagnosisUtil diagnosisUtil;

    public WriteAppPreferencesContinuation(DiagnosisUtil diagnosisUtil, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.diagnosisUtil = diagnosisUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption so writeAppPreferences reuses this object instead of allocating a new
        // one.
        this.label |= Integer.MIN_VALUE;
        // The null first argument means the saved context field must be used on resume.
        return this.diagnosisUtil.writeAppPreferences(null, this);
    }
}
