/*
 * Restart block for the SettingsRouteInformation composable: it keeps the modifier, route
 * information view model, back and action callbacks and the changed flags from the first call and
 * passes them back in with the Composer it receives each time Compose invokes it.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LookAheadLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Flags from the first call; every restart starts again from this same value.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final Function1 $onBack;
    public final RouteInformationViewModel $viewModel;

    public LookAheadLambda(Modifier modifier, RouteInformationViewModel viewModel, Function1 onBack, kotlin.jvm.functions.Function0 onAction, int changed) {
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the Composer in p1 is used and p2 is ignored; ORing in 1 sets the lowest bit before
        // updateChangedFlags adjusts the flags.
        int i = this.$$changed | 1;
        // Restart the composable with its original arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // Arguments keep constructor order, then the Composer, flags and a fixed trailing 0.
        SettingsRouteInformationKt.SettingsRouteInformation(this.$modifier, this.$viewModel, this.$onBack, this.$onAction, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
