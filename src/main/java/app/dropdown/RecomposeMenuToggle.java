/*
 * Recomposition callback for the expanded country item. It replays the item with the stored
 * modifier, country and enabled flag when the scope restarts.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.models.data.country.Country;

public final class RecomposeMenuToggle implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Country state;
    public final boolean enabled;
    public final int changedFlags;

    public RecomposeMenuToggle(Modifier modifier, Country state, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        changedObject.getClass();
        // The force bit is set; for example flags 8 become 9, and the enabled value is passed
        // through unchanged.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CountryDropDownMenuKtKt.ExpandedCountryDropDownItem(modifier, state, this.enabled, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
