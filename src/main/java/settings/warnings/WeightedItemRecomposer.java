/*
 * Captures the inputs of a MapHeaderItem call, together with two flag words, so the item can be
 * composed again unchanged on the composer passed to invoke. The inputs are a modifier, two
 * booleans, a SettingsSmallSignalItem, a float weight and a three-argument content lambda.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class WeightedItemRecomposer implements Function2 {
    public final Modifier modifier;
    public final boolean isActive;
    public final boolean isEnabled;
    public final SettingsSmallSignalItem params;
    public final float weight;
    public final Function3 content;
    public final int flags;
    public final int flagsExtra;

    public WeightedItemRecomposer(Modifier modifier, boolean isActive, boolean isEnabled, SettingsSmallSignalItem params, float weight, Function3 content, int flags, int flagsExtra) {
        this.modifier = modifier;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.params = params;
        this.weight = weight;
        this.content = content;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only the first flag word gets bit 0 and updateChangedFlags. flagsExtra is forwarded as
        // stored, and invoke's own second argument is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        boolean a = isActive;
        boolean e = isEnabled;
        SettingsSmallSignalItem p = params;
        float w = weight;
        Function3 c = content;
        SettingsHeaderItemKt.MapHeaderItem(m, a, e, p, w, c, (Composer) composer, changedFlags, flagsExtra);
        return Unit.INSTANCE;
    }
}
