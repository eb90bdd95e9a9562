/*
 * Toggle handler that passes the captured state's screenType and the new checked value to a
 * two-argument onResult callback. A null argument throws on unboxing.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class ResultLambda implements Function1 {
    public final Function2 $onResult;
    public final BasicWarningUIState $state;

    public ResultLambda(Function2 onResult, BasicWarningUIState state) {
        this.$onResult = onResult;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isChecked = ((Boolean) obj).booleanValue();
        // screenType is read from the state object given at construction, not from any newer
        // state.
        this.$onResult.invoke(this.$state.screenType, Boolean.valueOf(isChecked));
        return Unit.INSTANCE;
    }
}
