/*
 * Previews five speed-cam extra-details variants stacked in a Column. Two are plain rows at value
 * 100 with enabled false and true, two carry the override text "Weegcontrole" at 100, and the last
 * has that text with value 0. The column is built inline: spacing from the theme dimensions feeds
 * a measure policy, then a layout node is created or reused, given its policy, locals, key hash
 * and modifier, filled with the children, and closed.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WeightControlPreviewContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960222146, intValue, -1, "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ExtraReportDetailsViewsKt.lambda$-960222146.<anonymous> (ExtraReportDetailsViews.kt:570)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // Item spacing comes from the dimensions composition local, so the gap between the
            // five rows follows the active theme.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical arrangementSpacing = arrangement.spacedBy_0680j_4(dimensions.getSpacing().getItemSpacing());
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementSpacing, Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is taken here and written onto the node through the updater
            // below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // A missing applier is reported through invalidApplier before any node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition createNode builds the node with the ComposeUiNode constructor;
            // on later passes useNode reuses the existing one. Either way, endNode below must
            // close it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The updater writes the measure policy, composition locals, key hash and materialized
            // modifier onto the current node.
            Composer updater = Updater.constructor_impl(composer);
            androidx.compose.animation.f_2.c(companion2, updater, columnMeasurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, materializeModifier, androidx.compose.animation.c_2.b(companion2, updater, hashCode, updater));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The first two rows differ only in the enabled flag, so both states appear side by
            // side.
            ExtraReportDetailsViewsKt.speedCamExtraDetails(null, 100, false, null, composer, 432, 9);
            ExtraReportDetailsViewsKt.speedCamExtraDetails(null, 100, true, null, composer, 432, 9);
            // These rows add the override label, and the last one also drops the value to 0 to
            // show that case.
            ExtraReportDetailsViewsKt.speedCamExtraDetails(null, 100, false, "Weegcontrole", composer, 3120, 5);
            ExtraReportDetailsViewsKt.speedCamExtraDetails(null, 100, true, "Weegcontrole", composer, 3504, 1);
            ExtraReportDetailsViewsKt.speedCamExtraDetails(null, 0, true, "Weegcontrole", composer, 3504, 1);
            // Closes the node opened by startReusableNode. Leaving it out would leave the
            // composer's node nesting unbalanced.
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
