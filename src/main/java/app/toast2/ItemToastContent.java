/*
 * Composable body of an item toast that lays out a row holding an optional icon and a column with
 * a title and an optional message. The Compose runtime calls invoke with a Composer and a
 * changed-bit mask, and the mask decides whether the body runs or its group is skipped. Each
 * layout node is created on first insertion and reused on later passes. The icon branch and the
 * message branch each open their own replace group, so the group structure stays consistent
 * whichever branch is taken.
 */
package app.toast2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.g_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.credentials.provider.l_2;

import design.ContentColor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme3.FMXTheme;
import kotlin.Unit;

/**
 * The body reads only these captured values; a null iconRes drops the icon and a null message
 * drops the second text line.
 */
public final class ItemToastContent implements Function2 {
    public final Integer iconRes;
    public final String title;
    public final long titleColor;
    public final String message;
    public final long messageColor;

    public ItemToastContent(Integer iconRes, String title, long titleColor, String message, long messageColor) {
        this.iconRes = iconRes;
        this.title = title;
        this.titleColor = titleColor;
        this.message = message;
        this.messageColor = messageColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // Runs the body unless the low two bits of changed equal 2 and the composer permits
        // skipping; e.g. changed 2 gives (2 & 3) == 2, so the group may be skipped, while changed
        // 0 makes the first argument true and the body runs.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a system trace is recording, so ordinary
                // composition passes over these calls.
                ComposerKt.traceEventStart(-643593770, intValue, -1, "nl.talririx.design_lib.composables.toast.DefaultItemToast.<anonymous> (Toast.kt:85)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = l_2.a(composer2, 6);
            Alignment.Companion alignment = Alignment.Companion;
            // Children are separated by the spacing returned from l_2.a and centered horizontally
            // as a group, and each child is centered vertically in the row.
            Arrangement.Horizontal horizontal = arrangement.spacedBy_D5KLDUw(spacing, alignment.getCenterHorizontally());
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, composer2, 48);
            // The composite key hash, composition local map and materialized modifier are gathered
            // before the node starts so they can be written into it below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // Without an applier the composer cannot attach nodes, so invalidApplier is called
            // before any node work begins.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // On first composition a new row node is built from the constructor; on recomposition
            // the existing node at this slot is reused instead.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            // Writes the measure policy, local map, key hash and modifier into the row node
            // through the updater.
            Composer constructor_impl = Updater.constructor_impl(composer2);
            androidx.compose.animation.f_2.c(companion2, constructor_impl, rowMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materializeModifier, androidx.compose.animation.c_2.b(companion2, constructor_impl, hashCode, constructor_impl));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Integer num = this.iconRes;
            // The icon is drawn only when a resource id was given, sized to the theme's icon size
            // and with a null content description.
            if (num != null) {
                composer2.startReplaceGroup(45107402);
                Modifier iconModifier = SizeKt.size_3ABfNKs(companion, FMXTheme.getDimensions(composer2, 6).getIconSizes().getIconSize());
                ImageKt.Image(PainterResources_androidKt.painterResource(num.intValue(), composer2, 0), null, iconModifier, null, null, 0.0F, null, composer2, Painter.$stable | 0x30, 120);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(45297680);
                composer2.endReplaceGroup();
            }
            // The column stacks the title and message, centered vertically and aligned to the
            // start edge, and goes through the same create-or-reuse steps as the row.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), alignment.getStart(), composer2, 6);
            int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, companion);
            Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor2);
            } else {
                composer2.useNode();
            }
            Composer constructor_impl2 = Updater.constructor_impl(composer2);
            androidx.compose.animation.f_2.c(companion2, constructor_impl2, columnMeasurePolicy, constructor_impl2, currentCompositionLocalMap2);
            Updater.set_impl(constructor_impl2, materializeModifier2, androidx.compose.animation.c_2.b(companion2, constructor_impl2, hashCode2, constructor_impl2));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String str = this.title;
            long titleFontSize = ContentColor.current(composer2, 6);
            // The title is always shown, in weight W500 and titleColor; its size argument comes
            // from ContentColor.current.
            TextKt.Text_Nvy7gAk(str, companion, this.titleColor, null, titleFontSize, null, FontWeight.Companion.getW500(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1572912, 0, 262056);
            String str2 = this.message;
            // The message line is added only for a non-null message, using the theme's text size,
            // messageColor and weight W500; the else branch opens an empty group for the same slot
            // alignment as the icon.
            if (str2 != null) {
                composer2.startReplaceGroup(-918815805);
                long b = FMXTheme.getDimensions(composer2, 6).getTextSizes().getTextSize();
                TextKt.Text_Nvy7gAk(str2, companion, this.messageColor, null, b, null, FontWeight.Companion.getW500(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1572912, 0, 262056);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-918536154);
                composer2.endReplaceGroup();
            }
            // Closes the trace section only when g_2.a returns true for this composer.
            if (g_2.a(composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted row and its children as they were.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
