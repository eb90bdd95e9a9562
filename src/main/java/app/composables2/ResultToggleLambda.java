/*
 * Does the same forwarding as ResultLambda: the captured state's screenType and the new Boolean go
 * to onResult. A null argument throws on unboxing.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class ResultToggleLambda implements Function1 {
    public final Function2 $onResult;
    public final BasicWarningUIState $state;

    public ResultToggleLambda(Function2 onResult, BasicWarningUIState state) {
        this.$onResult = onResult;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isEnabled = ((Boolean) obj).booleanValue();
        // The state is fixed at construction, so each call sends the screenType it had then.
        this.$onResult.invoke(this.$state.screenType, Boolean.valueOf(isEnabled));
        return Unit.INSTANCE;
    }
}
