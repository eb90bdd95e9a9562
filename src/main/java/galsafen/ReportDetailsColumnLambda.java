/*
 * Composable body that lays out a column spaced by the theme's default spacing and shows
 * avgSpeedCheckExtraDetails twice: once with a counter whose second value is 80, once with null.
 * It emits the column node by hand. It builds the measure policy, creates or reuses the node, and
 * sets its policy, locals, modifier and key hash. It then emits the children and ends the node.
 * When the composer allows skipping, the whole body is skipped instead.
 */
package galsafen;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportDetailsColumnLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low two bits equal to 2 mean no argument changed, so the body may be skipped; bit 0
        // forces it to run. For example, 2 skips when allowed, while 3 always runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1617257405, intValue, -1, "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ExtraReportDetailsViewsKt.lambda$-1617257405.<anonymous> (ExtraReportDetailsViews.kt:592)");
            }

            Arrangement arrangement = Arrangement.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                // This nested trace span wraps only the dimensions read. It is closed right after
                // the read, before the outer span ends at the bottom.
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Children are spaced by the default spacing taken from LocalDimensions, read through
            // the composer for the current composition.
            Arrangement.HorizontalOrVertical vertical = arrangement.spacedBy_0680j_4(dimensions.getSpacing().getDefault());
            Modifier.Companion companion = Modifier.Companion;

            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier is called before any
            // node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // On the first composition a new node is built from the constructor; on later passes
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The updater gives the node its measure policy, composition locals, modifier and key
            // hash before any child is emitted.
            Composer updater = Updater.constructor_impl(composer);
            androidx.compose.animation.f_2.c(companion2, updater, measurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, modifier, androidx.compose.animation.c_2.b(companion2, updater, currentCompositeKeyHash, updater));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            ReportCounter reportCounter = new ReportCounter(100, 80);

            // Both calls share the plain Modifier. The second call builds a fresh counter, so the
            // two rows differ only in the counter's second value.
            ExtraReportDetailsViewsKt.avgSpeedCheckExtraDetails(companion, reportCounter, composer, 6);
            ExtraReportDetailsViewsKt.avgSpeedCheckExtraDetails(companion, reportCounter = new ReportCounter(100, null), composer, 6);
            // endNode closes the node opened by startReusableNode; the emit block must always
            // reach it.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
