package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import yb.b0_2;

/**
 * Recompose-scope callback that re-runs RailwayCrossingWarnings with every argument captured at
 * the first call, including the navigation controller and UI state.
 */
public final class SignalScreenComposable implements nc.p {
    public final Modifier modifier;
    public final nc.p topBar;
    public final nc.p bottomBar;
    public final nc.q content;
    public final nc.l_2 onSelect;
    public final nc.a_2 onBack;
    public final androidx.navigation.m navController;
    public final WarningsSettingsViewModel.BasicWarningUIState state;
    public final boolean enabled;
    public final int changedFlags;

    public SignalScreenComposable(Modifier modifier, nc.p topBar, nc.p bottomBar, nc.q content, nc.l_2 onSelect, nc.a_2 onBack, androidx.navigation.m navController, WarningsSettingsViewModel.BasicWarningUIState state, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.navController = navController;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // The incoming changed value is unused. Setting the lowest bit forces the call so it is
        // not skipped, and updateChangedFlags then normalises the flags before they are passed on.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        int changedFlags2 = updatedFlags;
        RailwayCrossingWarningsKt.RailwayCrossingWarnings(this.modifier, this.topBar, this.bottomBar, this.content, this.onSelect, this.onBack, this.navController, this.state, this.enabled, composer2, changedFlags2);
        return b0_2.a;
    }
}
