/*
 * Holds the suspended state of DiagnosisUtil.createZippedFile: the context, the collected file
 * list, the last result and the state label. Unlike the preference continuations it keeps no
 * DiagnosisUtil instance, because createZippedFile is called statically.
 */
package app.settings5;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of {@link DiagnosisUtil#createZippedFile}. */
@DebugMetadata(c = "nl.talririx.utils.DiagnosisUtil", f = "DiagnosisUtil.kt", l = 149, m = "createZippedFile", v = 2)
public final class CreateZippedFileContinuation extends ContinuationImpl {
    public Context context;
    public ArrayList files;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so createZippedFile reuses this object; the null
        // argument leaves it reading the saved context.
        this.label |= Integer.MIN_VALUE;
        return DiagnosisUtil.createZippedFile(null, this);
    }

    public CreateZippedFileContinuation(Continuation continuation) {
        super(continuation);
    }
}
