package app.bottomsheet;

import androidx.lifecycle.ViewModelKt;

/**
 * Does no suspending work itself: it hands the apply job to the view model's own scope and returns
 * at once.
 */
@ec.e_2(c = "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheetKt$SettingsMapStyleBottomSheetContent$1$8$1$1", f = "SettingsMapStyleBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SettingsMapStyleCoroutine extends ec.i_2 implements nc.p {
    public final boolean $enabled;
    public final MapStyleViewModel $viewModel;

    public SettingsMapStyleCoroutine(MapStyleViewModel viewModel, boolean enabled, cc.e_2<? super SettingsMapStyleCoroutine> continuation) {
        super(2, (cc.e_2) continuation);
        this.$viewModel = viewModel;
        this.$enabled = enabled;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object obj, cc.e_2<?> continuation) {
        return (cc.e_2<yb.b0_2>) (cc.e_2) new SettingsMapStyleCoroutine(this.$viewModel, this.$enabled, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SettingsMapStyleCoroutine) (Object) create(coroutineScope, (cc.e_2) continuation)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        MapStyleViewModel viewModel = this.$viewModel;
        // Launched in viewModelScope, so applying the style is not tied to this composition. It is
        // cancelled only when the view model is cleared.
        zc.h_2.c(ViewModelKt.getViewModelScope(viewModel), null, null, new MapStyleApplyCoroutine(viewModel, this.$enabled, null), 3);
        return yb.b0_2.a;
    }
}
