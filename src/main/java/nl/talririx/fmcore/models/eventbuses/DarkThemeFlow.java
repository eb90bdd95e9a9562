/*
 * Holds the current dark-theme flag as a state flow that starts at false. update writes to the
 * mutable flow, and getDarkThemeFlow exposes that same object through the narrower FlowHolder
 * type.
 */
package nl.talririx.fmcore.models.eventbuses;

import flow.transform.FlowHolder;
import flow.transform.MutableStateFlowFactory;
import flow.ReportFormContent;

public final class DarkThemeFlow {
    
    public static final DarkThemeFlow INSTANCE = new DarkThemeFlow();
    private static final ReportFormContent<Boolean> _darkModeFlow = MutableStateFlowFactory.create(Boolean.FALSE);
    private static final FlowHolder<Boolean> darkThemeFlow;

    public final FlowHolder<Boolean> getDarkThemeFlow() {
        return darkThemeFlow;
    }

    public final void update(boolean darkMode) {
        _darkModeFlow.setValue(darkMode);
    }

    private DarkThemeFlow() {
    }

    static {
        // Both fields refer to the same object, so anyone reading darkThemeFlow sees every value
        // that update sets.
        darkThemeFlow = _darkModeFlow;
    }
}
