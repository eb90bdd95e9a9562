/*
 * Handles a Boolean change by reading the current preview state and then calling one of two
 * captured callbacks, or neither.
 */
package settings.sound.vibration;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VibrationToggleHandler implements Function1 {
    public final State<Boolean> $enablePreviewState$delegate;
    public final Function0<Unit> $onDisabled;
    public final Function0<Unit> $onEnabled;

    public VibrationToggleHandler(Function0<Unit> function0, Function0<Unit> function02, State<Boolean> state) {
        this.$onEnabled = function0;
        this.$onDisabled = function02;
        this.$enablePreviewState$delegate = state;
    }

    @Override
    public final Object invoke(Object arg0) {
        boolean b = ((Boolean) arg0).booleanValue();
        // With state true and value false, $onEnabled runs; with state false, $onDisabled runs
        // whatever the value is; with state true and value true, neither runs.
        if (this.$enablePreviewState$delegate.getValue().booleanValue() && !b) {
            this.$onEnabled.invoke();
        } else if (!this.$enablePreviewState$delegate.getValue().booleanValue()) {
            this.$onDisabled.invoke();
        }
        return Unit.INSTANCE;
    }
}
