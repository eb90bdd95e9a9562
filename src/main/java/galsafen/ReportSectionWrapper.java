/*
 * Restarts the report correction row composable with every argument it captured: modifier, second
 * width, add action, count, enabled flag and action callback. On each call from the Compose
 * runtime it passes the current Composer through, forces the changed mask and keeps the default
 * mask.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportSectionWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * The callback is forwarded to the row unchanged; this wrapper never calls it itself.
     */
    public final Function0 $action;
    public final int $addAction;
    public final int $count;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final float $secondWidth;

    public ReportSectionWrapper(Modifier modifier, float secondWidth, int addAction, int count, boolean enabled, Function0 action, int changed, int defaults) {
        this.$modifier = modifier;
        this.$secondWidth = secondWidth;
        this.$addAction = addAction;
        this.$count = count;
        this.$enabled = enabled;
        this.$action = action;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the call as forced, so the row body runs on this restart rather than
        // being skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportSheetsKt.reportCorrectionRow(this.$modifier, this.$secondWidth, this.$addAction, this.$count, this.$enabled, this.$action, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
