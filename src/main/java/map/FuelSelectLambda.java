/*
 * Composable body that draws the fuel code badge for the selected fuel type held in a Compose
 * State. It reads that State during composition, so the composer recomposes this group whenever
 * the selection changes. When the inputs are unchanged and skipping is allowed, it skips its
 * group.
 */
package map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import fuel.enums.FuelType;

import fuel.ui.FuelSelectionComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuelSelectLambda implements Function2 {
    public final State<FuelType> $selectState;

    public FuelSelectLambda(State<FuelType> state) {
        this.$selectState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1235285916, intValue, -1, "nl.talririx.fmx.fragments.map.MapFragment.setupFuelSelectButton.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapFragment.kt:698)");
            }
            // Reads the State on each run, so the badge always shows the current selection rather
            // than the one captured when the lambda was built.
            FuelSelectionComponentsKt.FuelCodeBadge(this.$selectState.getValue(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
