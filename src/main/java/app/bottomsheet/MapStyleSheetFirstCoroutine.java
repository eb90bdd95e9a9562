package app.bottomsheet;

import androidx.lifecycle.ViewModelKt;

/**
 * Hands the visibility flag to a launch in the view model scope. The update is then not cancelled
 * when the calling coroutine ends.
 */
@ec.e_2(c = "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheetKt$SettingsMapStyleBottomSheetContent$1$4$1$1", f = "SettingsMapStyleBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MapStyleSheetFirstCoroutine extends ec.i_2 implements nc.p {
    public final MapStyleViewModel $viewModel;
    public final boolean $visible;

    public MapStyleSheetFirstCoroutine(MapStyleViewModel $viewModel, boolean $visible, cc.e_2<? super MapStyleSheetFirstCoroutine> $completion) {
        super(2, (cc.e_2) $completion);
        this.$viewModel = $viewModel;
        this.$visible = $visible;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object obj, cc.e_2<?> continuation) {
        // Each start needs a fresh instance carrying the same view model and flag.
        return (cc.e_2<yb.b0_2>) (cc.e_2) new MapStyleSheetFirstCoroutine(this.$viewModel, this.$visible, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapStyleSheetFirstCoroutine) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returns right after launching. Nothing here suspends.
        yb.o_2.b(obj);
        MapStyleViewModel viewModel = this.$viewModel;
        // Launches the update in the view model's own scope
        zc.h_2.c(ViewModelKt.getViewModelScope(viewModel), null, null, new MapStyleFirstUpdateCoroutine(viewModel, this.$visible, null), 3);
        return yb.b0_2.a;
    }
}
