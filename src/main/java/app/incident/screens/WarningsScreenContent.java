/*
 * Replays a SettingsWarningsIncidents call. The constructor saves the modifier, callbacks, content
 * slot, incident warning state, two flags and both masks, and each invoke passes them back
 * together with the supplied Composer. The stored values never change between invocations.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsScreenContent implements Function2 {
    public final Modifier modifier;
    public final Function1 onAction;
    public final Function3 content;
    public final Function0 onClick;
    public final WarningsSettingsViewModel.IncidentWarningUIState uiState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onToggle;
    /**
     * Made odd before conversion: invoke ORs in 1 and then calls updateChangedFlags, so 8 goes in
     * as 9.
     */
    public final int changed;
    /**
     * Defaults mask, passed to the callee without change.
     */
    public final int defaults;

    public WarningsScreenContent(Modifier modifier, Function1 onAction, Function3 content, Function0 onClick, WarningsSettingsViewModel.IncidentWarningUIState uiState, boolean firstFlag, boolean secondFlag, Function1 onToggle, int changed, int defaults) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.content = content;
        this.onClick = onClick;
        this.uiState = uiState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onToggle = onToggle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // onToggle, stored after the flags, is also passed after them, just before the composer
        // and the two masks.
        SettingsWarningsIncidents.SettingsWarningsIncidents(this.modifier, this.onAction, this.content, this.onClick, this.uiState, this.firstFlag, this.secondFlag, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
