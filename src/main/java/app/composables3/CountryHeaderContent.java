/*
 * Holds the modifier, country and click callback of a CountryPickerButton call and, when invoked
 * with a composer, recomposes that button with them.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class CountryHeaderContent implements Function2 {

    public final Modifier modifier;
    public final Country country;
    public final Function0 onClick;
    public final int changedFlags;

    public CountryHeaderContent(Modifier modifier, Country country, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.country = country;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 is set on the saved flags so Compose treats the replay as forced, then
        // updateChangedFlags converts them for the new call.
        CountryPickerButton.CountryPickerButton(this.modifier, this.country, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
