/*
 * Binds one Country to a selection callback, so calling invoke with no arguments passes that
 * country to onSelect and returns Unit.
 */
package app.composables3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmx.models.data.country.Country;

public final class CountrySelectAction implements Function0 {

    public final Function1 onSelect;

    public final Country country;

    public CountrySelectAction(Function1 function, Country country) {
        this.onSelect = function;
        this.country = country;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.country);
        return Unit.INSTANCE;
    }
}
