/*
 * Recomposition callback for one country drop-down item. It replays the item with its stored
 * modifier and country when the scope restarts.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.models.data.country.Country;

public final class RecomposeMenuHeader implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Country state;
    public final int changedFlags;

    public RecomposeMenuHeader(Modifier modifier, Country state, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        changedObject.getClass();
        // Setting bit 0 forces the item to recompose; for example flags 4 become 5.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CountryDropDownMenuKtKt.CountryDropDownItem(modifier, state, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
