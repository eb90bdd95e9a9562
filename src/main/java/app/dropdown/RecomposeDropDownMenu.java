/*
 * Recomposition callback for the country calling-code drop-down menu. It keeps the modifiers, item
 * list, current country and selection callback from one call, and replays that call when the
 * runtime restarts the scope.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import nl.talririx.fmx.models.data.country.Country;

public final class RecomposeDropDownMenu implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final List items;
    public final Country menuState;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    /**
     * A single changed-flags word; this menu takes no second word.
     */
    public final int changedFlags;

    public RecomposeDropDownMenu(Modifier modifier, Modifier contentModifier, List items,
                                 Country menuState, kotlin.jvm.functions.Function1 onItemSelected, int changedFlags) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.items = items;
        this.menuState = menuState;
        this.onItemSelected = onItemSelected;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Throws NullPointerException if the runtime passes null.
        changedObject.getClass();
        // Bit 0 is set so the replayed call runs rather than skipping.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Replays the calling-code menu with the stored country as its current value.
        CountryCallingCodeDropDownMenus.CountryCallingCodeDropDownMenu(modifier, contentModifier, this.items, menuState, onItemSelected, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
