package app.settings.extra;

@ec.e_2(c = "nl.talririx.fmx.composables.settings.advanced.OverlaySettingsViewModel$uiState$1", f = "OverlaySettingsViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UiStateMapper extends ec.i_2 implements nc.s {
    public boolean overlayEnabled;
    public boolean canDrawPermission;
    public boolean alwaysLocationPermission;
    public OverlaySettingsViewModel.OverlayUIState uiState;

    public UiStateMapper(int label, cc.e_2 continuation) {
        super(label, continuation);
    }

    @Override
    public final Object invoke(Object overlayPermission, Object canDrawPermission, Object locationPermission, Object initial, Object continuation) {

        // A fresh instance is made for each emission, so values never carry over between calls.
        UiStateMapper mapper = new UiStateMapper(5, (cc.e_2) continuation);
        mapper.overlayEnabled = ((Boolean) overlayPermission).booleanValue();
        mapper.canDrawPermission = ((Boolean) canDrawPermission).booleanValue();
        mapper.alwaysLocationPermission = ((Boolean) locationPermission).booleanValue();
        // The previous state is stored but not used. The result depends only on the three
        // booleans.
        mapper.uiState = (OverlaySettingsViewModel.OverlayUIState) initial;
        return mapper.invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;

        yb.o_2.b(result);
        boolean enabled = this.overlayEnabled;
        boolean canDraw = this.canDrawPermission;
        boolean alwaysLocation = this.alwaysLocationPermission;
        // The order here must match OverlayUIState's constructor.
        return new OverlaySettingsViewModel.OverlayUIState(enabled, canDraw, alwaysLocation);
    }
}
