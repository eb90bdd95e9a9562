/*
 * Replays one CheckableItem call: the constructor stores the modifier, text, both icon slots,
 * checked state, iconFlags, change callback and changed flags, and invoke feeds them back with the
 * composer it receives.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ForwardingComposable2 implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final kotlin.jvm.functions.Function3 $leadingIcon;
    public final kotlin.jvm.functions.Function3 $trailingIcon;
    public final boolean $checked;
    /**
     * Passed straight through as CheckableItem's sixth argument; unlike the changed flags, it is
     * not adjusted.
     */
    public final int $iconFlags;
    public final kotlin.jvm.functions.Function1 $onCheckedChange;
    public final int $changedFlags;

    public ForwardingComposable2(Modifier modifier, String str, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function3 function32, boolean z, int i, kotlin.jvm.functions.Function1 function1, int i2) {
        this.$modifier = modifier;
        this.$text = str;
        this.$leadingIcon = function3;
        this.$trailingIcon = function32;
        this.$checked = z;
        this.$iconFlags = i;
        this.$onCheckedChange = function1;
        this.$changedFlags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int $dirty;
        int i;
        // Only the first argument, the composer, is read; the second is ignored.
        Composer p12 = (Composer) p1;
        Modifier modifier = this.$modifier;
        String str = this.$text;
        kotlin.jvm.functions.Function3 function3 = this.$leadingIcon;
        kotlin.jvm.functions.Function3 function32 = this.$trailingIcon;
        boolean z = this.$checked;
        int i2 = this.$iconFlags;
        kotlin.jvm.functions.Function1 function1 = this.$onCheckedChange;
        $dirty = this.$changedFlags;
        // There is a single changed-flags word and no default mask after it. Bit 0 is set before
        // updateChangedFlags, so stored flags 0 reach it as 1.
        i = RecomposeScopeImplKt.updateChangedFlags($dirty | 1);
        CheckableItemsKt.CheckableItem(modifier, str, function3, function32, z, i2, function1, p12, i);
        return kotlin.Unit.INSTANCE;
    }
}
