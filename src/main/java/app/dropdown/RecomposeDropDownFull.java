/*
 * Recomposition callback for the country drop-down menu. It captures every argument of one call,
 * plus both changed-flag words. When the runtime invokes it, it calls the menu again with the same
 * values so the restarted scope redraws it.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import nl.talririx.fmx.models.data.country.Country;

public final class RecomposeDropDownFull implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Modifier headerModifier;
    public final Modifier menuModifier;
    public final ArrayList entries;
    public final boolean expanded;
    public final Country state;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    /**
     * Changed flags for the earlier parameters; they are passed on with bit 0 forced on.
     */
    public final int changedFlags;
    /**
     * Second changed-flags word, passed through unchanged.
     */
    public final int changedFlags2;

    public RecomposeDropDownFull(Modifier modifier, Modifier headerModifier, Modifier menuModifier,
                             ArrayList entries, boolean expanded, Country state,
                             kotlin.jvm.functions.Function1 onItemSelected, int changedFlags, int changedFlags2
    ) {
        this.modifier = modifier;
        this.headerModifier = headerModifier;
        this.menuModifier = menuModifier;
        this.entries = entries;
        this.expanded = expanded;
        this.state = state;
        this.onItemSelected = onItemSelected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Calling getClass on the flags object throws NullPointerException if the runtime passes
        // null.
        changedObject.getClass();
        // ORing in 1 sets the force bit, so the menu recomposes rather than skipping; for example
        // flags 6 become 7 before updateChangedFlags adjusts them.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments must keep the menu's own parameter order, since the changed bits refer to
        // parameters by position.
        CountryDropDownMenuKtKt.CountryDropDownMenu(modifier, headerModifier, this.menuModifier, entries, expanded, state, onItemSelected, composer, updateChangedFlags, changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
