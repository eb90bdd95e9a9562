/*
 * Replays one ThemedCheckableItem call with a supplied composer. The constructor keeps the item's
 * modifier, text, two colors, content and icon slots, enabled state, optional icon resource id,
 * button colors and change callback. Invoke passes them back in that order, followed by three flag
 * words.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import theme2.ColorsHolder;

public final class UpdateChangedFlagsLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function3 firstIcon;
    public final kotlin.jvm.functions.Function3 secondIcon;
    public final boolean enabled;
    /**
     * Boxed, so it may be null; it is passed through without a check here.
     */
    public final Integer iconResId;
    public final ColorsHolder.ButtonColors2 colors;
    public final long containerColor;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    /**
     * changedFlags and changedFlagsNext are the two changed-flags words; flags is passed after
     * them untouched.
     */
    public final int changedFlags;
    public final int changedFlagsNext;
    public final int flags;

    public UpdateChangedFlagsLambda(Modifier modifier, String str, long j, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function3 function32, boolean z, Integer num, ColorsHolder.ButtonColors2 buttonColors2, long j2, kotlin.jvm.functions.Function1 function1, int i, int i2, int i3) {
        this.modifier = modifier;
        this.text = str;
        this.color = j;
        this.content = function2;
        this.firstIcon = function3;
        this.secondIcon = function32;
        this.enabled = z;
        this.iconResId = num;
        this.colors = buttonColors2;
        this.containerColor = j2;
        this.onCheckedChange = function1;
        this.changedFlags = i;
        this.changedFlagsNext = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i;
        int i2;
        // Only the first argument, the composer, is read; the second is ignored.
        Composer p12 = (Composer) p1;
        Modifier modifier = this.modifier;
        String str = this.text;
        long color = this.color;
        kotlin.jvm.functions.Function2 function2 = this.content;
        kotlin.jvm.functions.Function3 function3 = this.firstIcon;
        kotlin.jvm.functions.Function3 function32 = this.secondIcon;
        boolean z = this.enabled;
        Integer num = this.iconResId;
        ColorsHolder.ButtonColors2 buttonColors2 = this.colors;
        long j = this.containerColor;
        kotlin.jvm.functions.Function1 function1 = this.onCheckedChange;
        i = this.changedFlags;
        // Bit 0 of the first word is set before updateChangedFlags, so stored 8 goes in as 9; the
        // second word goes through updateChangedFlags as stored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        i2 = this.changedFlagsNext;
        CheckableItemsKt.ThemedCheckableItem(modifier, str, color, function2, function3, function32, z, num, buttonColors2, j, function1, p12, iUpdateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(i2), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
