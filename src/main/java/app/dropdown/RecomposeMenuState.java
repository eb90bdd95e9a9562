/*
 * Recomposition callback for one calling-code item. It replays that item with the stored modifier
 * and country whenever the runtime restarts the scope.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmx.models.data.country.Country;

public final class RecomposeMenuState implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Country state;
    public final int changedFlags;

    public RecomposeMenuState(Modifier modifier, Country state, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        changedObject.getClass();
        // ORing in 1 sets the force bit, so the restart runs the item instead of skipping it.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CountryCallingCodeDropDownMenus.CountryCallingCodeItem(modifier, state, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
