/*
 * Draws a circular check badge: a centered Box clipped to a circle and filled with a background
 * color, holding the default check icon tinted with the check color and padded by the theme's icon
 * padding. The function compares its four parameters with the last composition to decide whether
 * to redraw or skip. On exit it hands Compose a RoundedCheckContent that can repeat the call.
 */
package app.compose.defaults;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import kotlin.jvm.functions.Function0;

/* compiled from: Checks.kt */
public final class RoundedCheckKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void RoundedCheck(Modifier modifier, float size, long backgroundColor, long checkColor, Composer composer, int changed) {
        Composer composer2;
        Modifier modifier2;
        // The restart group lets Compose rerun just this function later; both branches must reach
        // endRestartGroup below.
        Composer startRestartGroup = composer.startRestartGroup(-1742397766);
        // Each parameter owns three bits, starting at bit 1. Modifier is compared like the others
        // when the caller could not tell.
        int dirty = changed;
        // For each parameter whose bits arrive as zero, changed() compares it with the stored
        // value and writes 4 for different or 2 for same into that parameter's slot; for example
        // an unchanged size adds 16 and a new one adds 32.
        if ((changed & 6) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(size) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(backgroundColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(checkColor) ? 2048 : 1024;
        }
        // 1171 picks bit 0 and the low bit of each parameter slot, so skipping is possible only
        // when all four are same and nothing is forced: 2 + 16 + 128 + 1024 = 1170 skips, while a
        // new size gives 1186, masked to 1154, and runs.
        if (startRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1742397766, dirty, -1, "nl.talririx.design_lib.composables.defaults.RoundedCheck (Checks.kt:27)");
            }
            // Size is applied first, then the clip and the background both use the circle shape so
            // the color fills only the circle; a null modifier starts from the empty Modifier.
            Modifier modifierBackground_bw27NRU = BackgroundKt.background_bw27NRU(ClipKt.clip(SizeKt.size_3ABfNKs(modifier == null ? modifierCompanion : modifier, size), RoundedCornerShapeKt.getCircleShape()), backgroundColor, RoundedCornerShapeKt.getCircleShape());
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifierBackground_bw27NRU);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // invalidApplier throws, since the node cannot be built without an applier.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(startRestartGroup);
            androidx.compose.animation.f_2.c(companion, composerConstructor_impl, measurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, androidx.compose.animation.c_2.b(companion, composerConstructor_impl, currentCompositeKeyHash, composerConstructor_impl));
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // The dimensions come from the composition local, so the icon padding follows the
            // current theme.
            Dimensions dimensions = startRestartGroup.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2 = startRestartGroup;
            // dirty & 7168 passes checkColor's bits on as the tint's bits, and 48 marks the null
            // description as a constant.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), (String) null, PaddingKt.padding_3ABfNKs(modifierCompanion, dimensions.getSpacing().getIconPadding()), checkColor, startRestartGroup, (dirty & 7168) | 48, 0);
            // Closes the Box node opened by startReusableNode.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier;
        } else {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        // The scope is null when Compose has no reason to restart this group, so nothing is
        // registered then.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new RoundedCheckContent(modifier2, size, backgroundColor, checkColor, changed));
        }
    }
}
