/*
 * Replays one proSwitchItem call with a new composer: the twelve constructor arguments are stored
 * unchanged, and invoke passes the first nine, then three flag words, in the same order.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ForwardingComposable3 implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String text;
    public final boolean enabled;
    public final boolean toggleable;
    public final boolean pro;
    public final int iconRes;
    public final boolean checked;
    /**
     * Three flag words follow the nine item arguments, and invoke treats each one differently.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ForwardingComposable3(Modifier modifier, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, String str, boolean z, boolean z2, boolean z3, int i, boolean z4, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.onCheckedChange = function1;
        this.onClick = function0;
        this.text = str;
        this.enabled = z;
        this.toggleable = z2;
        this.pro = z3;
        this.iconRes = i;
        this.checked = z4;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.changedFlags2 = i4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i;
        int i2;
        int i3;
        // The first argument is cast to Composer; the second argument is not read.
        Composer p12 = (Composer) p1;
        Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function1 function1 = this.onCheckedChange;
        kotlin.jvm.functions.Function0 function0 = this.onClick;
        String str = this.text;
        boolean z = this.enabled;
        boolean z2 = this.toggleable;
        boolean z3 = this.pro;
        int i4 = this.iconRes;
        boolean z4 = this.checked;
        i = this.changedFlags;
        // Only the first word gets bit 0 set before updateChangedFlags; for example, stored 4 goes
        // in as 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        i2 = this.changedFlags1;
        // The second changed-flags word is passed through updateChangedFlags but keeps bit 0 as
        // stored.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2);
        // The third word is passed raw, with no updateChangedFlags call.
        i3 = this.changedFlags2;
        SwitchItemKt.proSwitchItem(modifier, function1, function0, str, z, z2, z3, i4, z4, p12, iUpdateChangedFlags, iUpdateChangedFlags2, i3);
        return kotlin.Unit.INSTANCE;
    }
}
