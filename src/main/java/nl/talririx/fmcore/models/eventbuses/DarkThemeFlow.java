package nl.talririx.fmcore.models.eventbuses;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import flow.ReportFormContent;

public final class DarkThemeFlow {
    
    public static final DarkThemeFlow INSTANCE = new DarkThemeFlow();
    /**
     * Holds false until update() is first called.
     */
    private static final ReportFormContent<Boolean> _darkModeFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private static final StateFlow<Boolean> darkThemeFlow;

    public final StateFlow<Boolean> getDarkThemeFlow() {
        return darkThemeFlow;
    }

    public final void update(boolean darkMode) {
        _darkModeFlow.setValue(darkMode);
    }

    private DarkThemeFlow() {
    }

    static {
        // This is the same object as _darkModeFlow, exposed through the holder type so changes go
        // through update().
        darkThemeFlow = _darkModeFlow;
    }
}
