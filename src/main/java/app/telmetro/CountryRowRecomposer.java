/*
 * Restart block for FlagEmojiAndWelcomeText. It keeps the modifier, the country and both flag
 * ints, and on invoke it replays the call with the composer it is given.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class CountryRowRecomposer implements Function2 {
    public final int $$changed;
    /**
     * The default mask is passed back unchanged, so any parameter left at its default in the first
     * call stays at its default.
     */
    public final int $$default;
    public final Country $country;
    public final Modifier $modifier;

    public CountryRowRecomposer(Modifier modifier, Country country, int i, int i2) {
        this.$modifier = modifier;
        this.$country = country;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // Only bit 0 is added to the captured changed flags; the int that the scope passes in is
        // ignored.
        BriviNoBottomSheetKt.FlagEmojiAndWelcomeText(this.$modifier, this.$country, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
