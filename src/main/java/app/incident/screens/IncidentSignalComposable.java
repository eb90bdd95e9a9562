/*
 * Re-runs SettingsWarningIncidentDetail with the nine arguments captured at construction, as the
 * body Compose calls with a Composer and a changed Integer. The Integer is only unboxed, so a null
 * throws, and the captured flags are what reach the call.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.models.enums.SignalScreens;

import kotlin.Unit;

public final class IncidentSignalComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Incident incident;
    public final SignalScreens screen;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onDismiss;
    /**
     * Changed flags of the original call, kept so each re-run starts from the same bits.
     */
    public final int changedFlags;

    public IncidentSignalComposable(Modifier modifier, Incident incident, SignalScreens screen, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onDismiss, int changedFlags) {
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
        // Bit 0 is the Compose force bit, so the re-run executes instead of being skipped;
        // updateChangedFlags then adjusts the other bits. For example, captured 0 becomes 1 first.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        // The callbacks and the content lambda passed here are the same objects captured at
        // construction, so their identity stays the same across re-runs; one flags int is passed.
        SettingsWarningIncidentDetailKt.SettingsWarningIncidentDetail(this.modifier, this.incident, this.screen, this.enabled, this.selected, this.onClick, this.onSelect, this.content, this.onDismiss, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
