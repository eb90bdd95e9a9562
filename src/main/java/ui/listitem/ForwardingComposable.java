/*
 * Captures the arguments of one headerItem call so it can be replayed with a fresh composer:
 * invoke unpacks the fields and calls HeaderItemKt.headerItem again, ignoring its second argument.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ForwardingComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final int changedFlags;
    public final int flags;

    public ForwardingComposable(Modifier modifier, String str, boolean z, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.enabled = z;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i;
        int i2;
        Composer p12 = (Composer) p1;
        Modifier modifier = this.modifier;
        String str = this.text;
        boolean z = this.enabled;
        kotlin.jvm.functions.Function2 function2 = this.leadingContent;
        kotlin.jvm.functions.Function2 function22 = this.trailingContent;
        i = this.changedFlags;
        // Sets bit 0 before updateChangedFlags; this is the same bit that the shouldExecute checks
        // in this package read as i & 1, so the replayed call is marked to run. For example,
        // stored flags 6 go in as 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        i2 = this.flags;
        // The default-mask flags are passed on unchanged.
        HeaderItemKt.headerItem(modifier, str, z, function2, function22, p12, iUpdateChangedFlags, i2);
        return kotlin.Unit.INSTANCE;
    }
}
