/*
 * Captures the full argument list of one warningsOpenBridge call and replays it. On invoke it
 * passes the stored modifier, top and bottom content, content slot, both callbacks, navigation
 * target, basic warning state and flag, together with the Composer received. Nothing is mutated,
 * so every replay uses the same values.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavigationTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import settings.warnings.WarningsSettingsViewModel;

public final class SettingsWarningsWrapper implements Function2 {
    public final Modifier modifier;
    public final Function2 topContent;
    public final Function2 bottomContent;
    public final Function3 content;
    public final Function1 onAction;
    public final Function0 onClick;
    public final NavigationTarget navigation;
    public final WarningsSettingsViewModel.BasicWarningUIState uiState;
    public final boolean flag;
    /**
     * Never passed raw: invoke sets its lowest bit and then applies updateChangedFlags, so a
     * stored 0 goes in as 1.
     */
    public final int changed;

    public SettingsWarningsWrapper(Modifier modifier, Function2 topContent, Function2 bottomContent, Function3 content, Function1 onAction, Function0 onClick, NavigationTarget navigation, WarningsSettingsViewModel.BasicWarningUIState uiState, boolean flag, int changed) {
        this.modifier = modifier;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.content = content;
        this.onAction = onAction;
        this.onClick = onClick;
        this.navigation = navigation;
        this.uiState = uiState;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This callee takes no defaults mask; the composer comes right after the flag, followed by
        // the adjusted mask.
        SettingsWarningsOpenBridgeKt.warningsOpenBridge(this.modifier, this.topContent, this.bottomContent, this.content, this.onAction, this.onClick, this.navigation, this.uiState, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
