/*
 * Holds the resume state for the removeAllValue extension, including a preference and a set of
 * keys, and calls it back with itself on resume.
 */
package app.preferences.ext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Set;

@DebugMetadata(
        f = "Preference+Extensions.kt",
        l = {24, 28},
        m = "removeAllValue",
        v = 2,
        c = "nl.talririx.fmcore.preferences.Preference_ExtensionsKt"
)
public final class RemoveAllValueContinuation extends ContinuationImpl {

    public Preference preference;
    public Set keys;

    public Object result;
    public int label;

    public RemoveAllValueContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, and the extension's return value, suspension marker
        // included, goes straight back.
        return Preference_ExtensionsKt.removeAllValue(null, null, this);
    }
}
