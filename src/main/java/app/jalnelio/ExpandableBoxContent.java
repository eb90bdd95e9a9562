/*
 * Stores the arguments of one ExpandableContainer.Content call so that Compose can call it again
 * with the same arguments when it restarts that group.
 */
package app.jalnelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ExpandableBoxContent implements Function2 {
    public final Modifier modifier;
    public final boolean expanded;
    public final Function2 content;
    public final Function3 overlay;
    public final int changedFlags;

    public ExpandableBoxContent(Modifier modifier, boolean expanded, Function2 content, Function3 overlay, int changedFlags) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.content = content;
        this.overlay = overlay;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the stored changed flags and passes them through updateChangedFlags; the
        // Integer argument is only null-checked and its value is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments are passed in the order they were stored, together with the composer given to
        // invoke.
        ExpandableContainer.Content(this.modifier, this.expanded, this.content, this.overlay, composer, changed);
        return Unit.INSTANCE;
    }
}
