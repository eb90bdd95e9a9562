/*
 * Switch callback bound to one country. On each boolean it first writes the value into the shared
 * MutableState, then forwards the country and the value to the outer two-argument callback.
 */
package app.telmetro;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class CheckedChangeHandler implements Function1 {
    public final MutableState $checkedState;
    public final Country $country;
    public final Function2 $onCheckedChange;

    public CheckedChangeHandler(Function2 function2, Country country, MutableState mutableState) {
        this.$onCheckedChange = function2;
        this.$country = country;
        this.$checkedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The state is written first, so it already holds the new value when the outer callback
        // runs.
        this.$checkedState.setValue(Boolean.valueOf(booleanValue));
        this.$onCheckedChange.invoke(this.$country, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
