package app.sheet2;

@ec.e_2(c = "nl.talririx.fmx.composables.bottomsheet.custom_warning.CustomWarningBottomSheetKt", f = "CustomWarningBottomSheet.kt", l = {45}, m = "CustomWarningBottomSheet$hideBottomSheet", v = 2)
public final class HideBottomSheetContinuation extends ec.c_2 {
    public nc.a_2 L$0;
    public int label;
    public Object result;

    public HideBottomSheetContinuation(cc.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label tells hideSheet it is resuming this continuation rather
        // than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return CustomWarningBottomSheetKt.hideSheet(null, null, this);
    }
}
