/*
 * Continuation that carries hideSheet's state across a suspension and re-enters hideSheet when
 * resumed.
 */
package app.sheet2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.bottomsheet.custom_warning.CustomWarningBottomSheetKt", f = "CustomWarningBottomSheet.kt", l = {45}, m = "CustomWarningBottomSheet$hideBottomSheet", v = 2)
public final class HideBottomSheetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Holds a Function0 across the suspension, while label and result record progress.
    public kotlin.jvm.functions.Function0 L$0;
    public int label;
    public Object result;

    public HideBottomSheetContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters hideSheet with null arguments and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return CustomWarningBottomSheetKt.hideSheet(null, null, this);
    }
}
