/*
 * Records the eight inputs of a SignalHeaderItem call (a modifier, a SettingsSmallSignalItem, a
 * count, four booleans and a click callback), plus two flag words, so the header item can be
 * composed again with the same values. invoke forwards them in stored order with the composer it
 * receives and ignores its own flags argument.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsFlagsRecomposer implements Function2 {
    public final Modifier modifier;
    public final SettingsSmallSignalItem params;
    public final int count;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isLoading;
    public final boolean isVisible;
    public final Function0 onClick;
    public final int flags;
    /**
     * Second flag word. Unlike flags, it is neither given bit 0 nor passed through
     * updateChangedFlags, and reaches SignalHeaderItem unchanged.
     */
    public final int flagsExtra;

    public ParamsFlagsRecomposer(Modifier modifier, SettingsSmallSignalItem params, int count, boolean isEnabled, boolean isSelected, boolean isLoading, boolean isVisible, Function0 onClick, int flags, int flagsExtra) {
        this.modifier = modifier;
        this.params = params;
        this.count = count;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is set on the first flag word before updateChangedFlags adjusts it, so a stored 0
        // enters as 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        SettingsSmallSignalItem p = params;
        int c = count;
        boolean e = isEnabled;
        boolean s = isSelected;
        boolean l = isLoading;
        boolean v = isVisible;
        Function0 o = onClick;
        SettingsHeaderItemKt.SignalHeaderItem(m, p, c, e, s, l, v, o,(Composer) composer, changedFlags, flagsExtra);
        return Unit.INSTANCE;
    }
}
