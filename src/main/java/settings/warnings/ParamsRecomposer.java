/*
 * Keeps a modifier and a SettingsSmallSignalItem so
 * SettingsSignalSmallItemKt.SettingsSignalSmallItem can be called again with them on the composer
 * passed to invoke. The flags argument of invoke is ignored. The flags stored at construction are
 * sent instead, with bit 0 set and run through updateChangedFlags.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsRecomposer implements Function2 {
    public final Modifier modifier;
    public final SettingsSmallSignalItem params;
    public final int flags;

    public ParamsRecomposer(Modifier modifier, SettingsSmallSignalItem params, int flags) {
        this.modifier = modifier;
        this.params = params;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        SettingsSmallSignalItem p = params;
        SettingsSignalSmallItemKt.SettingsSignalSmallItem(m, p, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
