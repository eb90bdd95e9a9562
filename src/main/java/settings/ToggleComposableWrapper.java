/*
 * Stores the arguments of one SettingsCurrentSpeed call, including the AppViewModel, a toggle
 * handler, an onDisabled action and the enabled flag. invoke replays that call on the composer
 * supplied, so a restart of the current-speed setting sees the same values it was first given.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final AppViewModel appViewModel;
    public final Function1 onToggle;
    public final Function0 onDisabled;
    public final boolean enabled;
    public final int changed;

    public ToggleComposableWrapper(Modifier modifier, AppViewModel appViewModel, Function1 onToggle, Function0 onDisabled, boolean enabled, int changed) {
        this.modifier = modifier;
        this.appViewModel = appViewModel;
        this.onToggle = onToggle;
        this.onDisabled = onDisabled;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        // The integer argument is not used. The stored flags get their lowest bit set so
        // SettingsCurrentSpeed runs its body again.
        SettingsCurrentSpeedKt.SettingsCurrentSpeed(modifier, appViewModel, onToggle, onDisabled, enabled, ((Composer) object), RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
