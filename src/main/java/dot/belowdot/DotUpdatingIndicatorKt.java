/*
 * Draws an 8 dp rounded, clipped Box holding a linear progress bar that is 8 dp tall and 80% of
 * the box width. The track color defaults to the theme's indicator track base. The bar uses the
 * ongoing color until progress reaches 1 and the finished fill from then on. The function packs
 * per-parameter change bits into i4 and skips its body when nothing changed. It then hands
 * DotUpdatingIndicatorLambda to the restart scope so Compose can call it again with the same
 * arguments.
 */
package dot.belowdot;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ProgressIndicatorKt;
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
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.g0_2;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import theme2.ColorResources;
import theme2.FmxColors;

public final class DotUpdatingIndicatorKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void DotUpdatingIndicator(Modifier modifier, long j, float f, Composer composer, int i, int i2) {
        long dotOnboardingPrimaryBody;
        Composer startRestartGroup = composer.startRestartGroup(-599621100);
        // Bits 1-2 (mask 6) belong to modifier: if the caller left them 0, the composer is asked,
        // giving 4 for changed or 2 for same.
        int i4 = (i & 6) == 0 ? i | (startRestartGroup.changed(modifier) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            // Bits 4-6 belong to the color j; when bit 1 of i2 marks it as defaulted, no
            // comparison is made and 16 (same) is recorded.
            i4 |= (i2 & 2) == 0 && startRestartGroup.changed(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Bits 7-9 belong to progress f: 256 when changed, 128 when same.
            i4 |= startRestartGroup.changed(f) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the three 'same' bits 2, 16 and 128. For example, an unchanged
        // modifier (2), a defaulted color (16) and an unchanged f (128) give 146, so the body is
        // skipped unless bit 0 forces it.
        if (startRestartGroup.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            startRestartGroup.startDefaults();
            // When the caller forced the call and the defaults are still valid, the defaults group
            // is skipped rather than recomputed.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    // -113 is ~112, clearing bits 4-6 so the defaulted color carries no change
                    // information into the calls below.
                    i4 &= -113;
                }
            } else if ((i2 & 2) != 0) {
                // Default track color comes from the theme
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.roadwatch.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                }
                FmxColors colors = startRestartGroup.consume(ColorResources.LocalThemeColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // j is overwritten for the rest of this call, and the color's change bits are
                // cleared because the value no longer came from the caller.
                j = colors.getTrackColors().getIndicatorTrack().getBase();
                i4 &= -113;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-599621100, i4, -1, "nl.roadwatch.features.dot.presentation.below_dot.DotUpdatingIndicator (DotUpdatingIndicator.kt:20)");
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8));
            Alignment.Companion companion = Alignment.Companion;
            // Clipping the incoming modifier rounds the whole box, including the bar drawn inside
            // it.
            Modifier clip = ClipKt.clip(modifier, shape);
            // Content sits at the top start; false means minimum constraints are not passed on to
            // children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, clip);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // A layout node can only be emitted under a UI applier; any other applier is reported
            // as invalid.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            androidx.compose.animation.f_2.c(companion2, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            // Installs the materialized modifier, which carries the clip, on the node.
            Updater.set_impl(nodeComposer, materialized,
                    androidx.compose.animation.c_2.b(companion2, nodeComposer, currentCompositeKeyHash, nodeComposer));
            BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
            Modifier indicatorModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 0.8f), Dp.constructor_impl(8));
            // A finished progress uses a different indicator color
            if (f >= 1.0f) {
                // Each branch has its own replace-group key so the two theme lookups occupy
                // separate groups; f = 1.0 or 1.2 lands here, f = 0.99 in the other branch.
                startRestartGroup.startReplaceGroup(1635026305);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.roadwatch.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                }
                FmxColors colors = startRestartGroup.consume(ColorResources.LocalThemeColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                dotOnboardingPrimaryBody = colors.getProgressColors().getFinished().getFill();
            } else {
                startRestartGroup.startReplaceGroup(1635027681);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.roadwatch.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                }
                FmxColors colors = startRestartGroup.consume(ColorResources.LocalThemeColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                dotOnboardingPrimaryBody = colors.getProgressColors().getOngoing().getBase();
            }
            startRestartGroup.endReplaceGroup();
            // Square caps with a 0 dp gap between bar and track.
            int strokeCap = StrokeCap.Companion.getSquare_KaPHkGw();
            float gapSize = Dp.constructor_impl(0);
            // True only when f's change bits equal 256 (changed); 128 (same) does not count.
            boolean progressChanged = (i4 & 896) == 256;
            // Remember the progress provider until the progress changes
            Object progressProvider = startRestartGroup.rememberedValue();
            if (progressChanged || progressProvider == Composer.Companion.getEmpty()) {
                // The lambda captures the current f, so a new one is stored whenever f changes;
                // otherwise the stored lambda already returns the same value.
                progressProvider = (Function0<Float>) () -> f;
                startRestartGroup.updateRememberedValue(progressProvider);
            }
            Object stopIndicator = startRestartGroup.rememberedValue();
            // Created once for this slot and never replaced afterwards.
            if (stopIndicator == Composer.Companion.getEmpty()) {
                stopIndicator = new g0_2(3);
                startRestartGroup.updateRememberedValue(stopIndicator);
            }
            // Shifting i4 left by 6 and masking with 0x1c00 moves the color's bits 4-6 up to bits
            // 10-12, the slot for the track color argument.
            ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U((Function0) progressProvider, indicatorModifier, dotOnboardingPrimaryBody, j, strokeCap, gapSize,
                    (Function1) stopIndicator, startRestartGroup, i4 << 6 & 0x1c00 | 0x1b0030, 0);
            // Closes the node opened by startReusableNode.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and bit 0 is clear, so the previous output stays.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // j may already hold the theme default, but i2 is passed unchanged, so on replay the
            // default is looked up again.
            scopeUpdateScopeEndRestartGroup.updateScope(new DotUpdatingIndicatorLambda(f, i, i2, j, modifier));
        }
    }
}
