/*
 * Restart lambda for FocusModeSheet: each call re-runs it with the given composer and with the
 * modifier, view model, enabled flag and callbacks captured when the lambda was built.
 */
package app.composables.focusmode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FocusModeSheetWrapper implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final Modifier $modifier;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final FocusModeViewModel $settings;

    public FocusModeSheetWrapper(Modifier modifier, FocusModeViewModel focusModeViewModel, boolean enabled, Function0 function0, Function1 function1, int i) {
        this.$modifier = modifier;
        this.$settings = focusModeViewModel;
        this.$enabled = enabled;
        this.$onClick = function0;
        this.$onChange = function1;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is ignored. The stored flags get bit 1 set and pass through
        // updateChangedFlags, so the restarted call keeps its changed information and is forced to
        // run.
        FocusModeSheetKt.FocusModeSheet(this.$modifier, this.$settings, this.$enabled, this.$onClick, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
