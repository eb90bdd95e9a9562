package app.incident.screens;

import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class BooleanScreenHandler implements nc.l_2 {
    public final nc.p onChanged;
    public final BasicWarningUIState state;

    public BooleanScreenHandler(nc.p function2, BasicWarningUIState basicWarningUIState) {
        this.onChanged = function2;
        this.state = basicWarningUIState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The screen comes from the state captured at construction. The Boolean is forwarded as
        // received, and a null one fails unboxing first.
        this.onChanged.invoke(this.state.screenType, (Boolean) obj);
        return yb.b0_2.a;
    }
}
