/*
 * Draws a check-mark icon. It reads an icon set from the DimensionsLocal composition local, turns
 * the strong check drawable id into a painter, and passes that painter to Material3 Icon with the
 * content description "Check" and the caller's modifier. The body runs inside a restart group. The
 * change bits in i are merged with a comparison of the modifier, and the body is skipped when
 * nothing changed. When the group ends, a GeneralCheckLambda is registered so that the runtime can
 * call the function again on recomposition.
 */
package app.ble.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.icons.SheetHolder;
import app.icons.DimensionsLocals;

public final class ChecksKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void GeneralCheck(Modifier modifier, Composer composer, int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-94343171);
        int dirty = i;
        // A result of zero means the caller gave no known state for the modifier. The modifier is
        // then compared here: 4 marks it changed and 2 marks it unchanged.
        if ((i & 6) == 0) {
            if (composerStartRestartGroup.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            dirty |= i2;
        }
        // The body runs unless the low two bits equal 2, which means the modifier is unchanged and
        // the force bit is clear. For example, dirty 2 skips, while dirty 3 or dirty 4 runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-94343171, dirty, -1, "nl.talririx.design_lib.themes.composables.components.GeneralCheck (Checks.kt:10)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-522212014, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-iconography> (Theme.kt:104)");
            }
            // The value comes from the nearest DimensionsLocal provider and is wrapped in its own
            // trace section.
            SheetHolder iconography = composerStartRestartGroup.consume(DimensionsLocals.DimensionsLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The value 48 marks the description argument as static. The expression (dirty << 6) &
            // 896 moves the modifier's change bits into the third argument's slot. The default
            // mask 8 flags the fourth argument, the tint, so the 0L passed there is replaced by
            // Icon's default.
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(iconography.checks.getValue().strong.getIntValue(), composerStartRestartGroup, 0), "Check", modifier, 0L, composerStartRestartGroup, Painter.$stable | 48 | ((dirty << 6) & 896), 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the content emitted earlier stays in place.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The callback captures the original i rather than dirty, so the rerun compares the
            // modifier again.
            scopeUpdateScopeEndRestartGroup.updateScope(new GeneralCheckLambda(modifier, i));
        }
    }
}
