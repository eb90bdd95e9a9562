/*
 * Replays a SettingsWarningsVms call from stored arguments. Each invoke passes the saved modifier,
 * three Function1 callbacks, the click action, the VMS state and the flag, with the given Composer
 * and both masks.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function1 onAction;
    public final Function1 onToggle;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final WarningsSettingsViewModel.VMSWarningUIState uiState;
    public final boolean flag;
    /**
     * Changed mask of the stored call; its lowest bit is set before updateChangedFlags, so 2
     * becomes 3.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged so the callee knows which parameters take their defaults.
     */
    public final int defaults;

    public WarningsContentWrapper(Modifier modifier, Function1 onAction, Function1 onToggle, Function0 onClick, Function1 onSelect, WarningsSettingsViewModel.VMSWarningUIState uiState, boolean flag, int changed, int defaults) {
        this.modifier = modifier;
        this.onAction = onAction;
        this.onToggle = onToggle;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.uiState = uiState;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Composer, changed mask and defaults mask are the last three arguments, in that order.
        SettingsWarningsVmsKt.SettingsWarningsVms(this.modifier, this.onAction, this.onToggle, this.onClick, this.onSelect, this.uiState, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
