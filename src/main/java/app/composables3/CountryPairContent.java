/*
 * Replays a CountryPickerButtonKt.CountryItem call with two stored countries and a change callback
 * whenever Compose invokes it with a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class CountryPairContent implements Function2 {

    public final Country fromCountry;
    public final Country toCountry;
    public final Function1 onChange;
    public final int changedFlags;

    public CountryPairContent(Country fromCountry, Country toCountry, Function1 onChange, int changedFlags) {
        this.fromCountry = fromCountry;
        this.toCountry = toCountry;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Arguments go in the order the fields were captured, fromCountry before toCountry; the
        // saved flags get bit 0 set so the rerun is forced.
        CountryPickerButtonKt.CountryItem(this.fromCountry, this.toCountry, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
