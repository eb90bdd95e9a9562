/*
 * Replays the report title composable with the modifier, label and changed mask it was built with,
 * so the same call can run again later through Function2 with only a Composer. The int passed to
 * invoke is read and dropped; only the saved mask counts.
 */
package app.dashboard.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelContent implements Function2 {
    public final String $label;
    public final Modifier $modifier;
    public final int $$changed;

    public LabelContent(Modifier modifier, String label, int changed) {
        this.$modifier = modifier;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets bit 0 of the saved mask before the runtime adjusts it, so a saved 4 goes
        // in as 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportComposables.ReportTitle(this.$modifier, this.$label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
