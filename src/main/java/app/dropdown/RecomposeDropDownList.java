/*
 * Recomposition callback for the generic drop-down menu. It stores the modifiers, item list,
 * selected value, selection callback, content block, leading and trailing blocks, and two
 * changed-flag words. On invoke it calls the menu again with all of them.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class RecomposeDropDownList implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Modifier itemModifier;
    public final List items;
    public final Object selected;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function4 leading;
    public final kotlin.jvm.functions.Function4 trailing;
    /**
     * Caller changed flags; bit 0 is forced on during the restart call.
     */
    public final int changedFlags;
    /**
     * Flags for the later parameters, passed through unchanged.
     */
    public final int changedFlags2;

    public RecomposeDropDownList(
            Modifier modifier, Modifier contentModifier, Modifier itemModifier, List items,
            Object selected, kotlin.jvm.functions.Function1 onItemSelected, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function4 leading,
            kotlin.jvm.functions.Function4 trailing, int changedFlags, int changedFlags2
    ) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.itemModifier = itemModifier;
        this.items = items;
        this.selected = selected;
        this.onItemSelected = onItemSelected;
        this.content = content;
        this.leading = leading;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Fails fast with NullPointerException if the flags object is null; its value is otherwise
        // unused.
        changedObject.getClass();
        // Setting bit 0 forces re-execution; for example flags 0 become 1 before
        // updateChangedFlags.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Composer and flags go last, after the parameters in declaration order, so a reordering
        // would make the changed bits refer to the wrong parameters.
        DropDownMenuKt.DropDownMenu(modifier, contentModifier, itemModifier, items, selected, onItemSelected, content, leading, trailing, composer, updateChangedFlags, changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
