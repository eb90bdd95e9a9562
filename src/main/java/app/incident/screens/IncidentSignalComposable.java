package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.models.enums.SignalScreens;

import yb.b0_2;

/**
 * Recompose-scope callback that re-runs SettingsWarningIncidentDetail with the incident, screen,
 * selection state and callbacks captured at the first call.
 */
public final class IncidentSignalComposable implements nc.p {
    public final Modifier modifier;
    public final Incident incident;
    public final SignalScreens screen;
    public final boolean enabled;
    public final boolean selected;
    public final nc.a_2 onClick;
    public final nc.l_2 onSelect;
    public final nc.p content;
    public final nc.l_2 onDismiss;
    public final int changedFlags;

    public IncidentSignalComposable(Modifier modifier, Incident incident, SignalScreens screen, boolean enabled, boolean selected, nc.a_2 onClick, nc.l_2 onSelect, nc.p content, nc.l_2 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.incident = incident;
        this.screen = screen;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // The composer's changed value is unused. The lowest bit is set to force the call, and
        // updateChangedFlags normalises the flags before the detail is re-invoked.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(this.modifier, this.incident, this.screen, this.enabled, this.selected, this.onClick, this.onSelect, this.content, this.onDismiss, composer2, updatedFlags);
        return b0_2.a;
    }
}
