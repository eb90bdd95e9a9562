/*
 * Draws a centered Material 3 top app bar whose title comes from TopAppBarTitleContent.
 * DefaultTopAppBar first packs a change state for each parameter into dirty. It then either skips,
 * or fills in defaulted arguments inside a defaults group and remaps dirty to
 * CenterAlignedTopAppBar's argument order. On exit it registers a CenterAlignedTopAppBarUpdater
 * that holds the resolved arguments, so the composer can restart just this call.
 */
package app.compose.defaults;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme2.FmxColors;
import theme3.ThemeLocals;

import kotlin.Unit;

public final class DefaultTopAppBarKt {
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable]]")
    public static final void DefaultTopAppBar(Modifier modifier, String title, TopAppBarColors topAppBarColors, long titleColor, WindowInsets windowInsets, Function2<? super Composer, ? super Integer, Unit> navigationIcon, Function3<? super RowScope, ? super Composer, ? super Integer, Unit> actions, Composer composer, int changed, int defaults) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-180135380);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            // The dirty slots are modifier bits 1-2, title 4-5, colors 7-8, titleColor 10-11,
            // windowInsets 13-14, navigationIcon 16-17 and actions 19-20. The lower bit means same
            // and the higher bit means different. A defaulted modifier gets both bits (6), so its
            // value is never compared.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // A defaulted argument is recorded as unchanged without any comparison, because its
            // passed value is replaced below.
            dirty |= ((defaults & 4) != 0 || !startRestartGroup.changed(topAppBarColors)) ? 128 : 256;
        }
        if ((changed & 3072) == 0) {
            dirty |= (((defaults & 8) != 0 || !startRestartGroup.changed(titleColor)) ? 1024 : 2048) | 0;
        }
        if ((changed & 24576) == 0) {
            dirty |= (((defaults & 16) != 0 || !startRestartGroup.changed(windowInsets)) ? 8192 : 16384) | 0;
        }
        Function2 currentNavigationIcon = navigationIcon;
        int defaultNavigationIcon = defaults & 32;
        if (defaultNavigationIcon != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(navigationIcon) ? 131072 : 65536;
        }
        Function3 currentActions = actions;
        int defaultActions = defaults & 64;
        if (defaultActions != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.changedInstance(actions) ? 1048576 : 524288;
        }
        // 599187 masks bit 0 plus the lower bit of each slot; those lower bits sum to 599186.
        // Skipping is possible only when dirty has every lower bit and not bit 0. For example, an
        // all-same dirty of 599186 may skip. A changed title sets 32 instead of 16, so the masked
        // value becomes 599170 and the body runs.
        if (startRestartGroup.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
            startRestartGroup.startDefaults();
            // Defaults are computed only when bit 0 is clear or the composer has invalidated the
            // stored defaults. Otherwise the values passed in were already resolved by an earlier
            // run and are kept as they are.
            if ((changed & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                if (defaultModifier != 0) {
                    modifier = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    topAppBarColors = DefaultTopAppBarColorKt.defaultTopAppBarColors(null, startRestartGroup, 1);
                    // Clears bits 7-9, the colors slot, so the newly computed value is passed on
                    // as uncertain.
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    // Default title color is read from the theme's colors
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 6, -1, "com.example.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    FmxColors themeColors = startRestartGroup.consume(ThemeLocals.LocalThemeColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    titleColor = themeColors.getText().getPrimary().getColor();
                    dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    windowInsets = TopAppBarDefaults.INSTANCE.getWindowInsets(startRestartGroup, TopAppBarDefaults.$stable);
                    dirty &= -57345;
                }
                if (defaultNavigationIcon != 0) {
                    currentNavigationIcon = ComposableSingletons2.layoutScopeLambda;
                }
                if (defaultActions != 0) {
                    currentActions = ComposableSingletons2.contentLambda;
                }
            } else {
                // Clears the same slots as the branch above, so dirty comes out the same whichever
                // branch runs.
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-180135380, dirty, -1, "com.example.design_lib.composables.defaults.DefaultTopAppbar (DefaultTopAppbar.kt:31)");
            }
            ComposableLambda titleLambda = ComposableLambdaKt.rememberComposableLambda(2124217297, true, new TopAppBarTitleContent(title, titleColor), startRestartGroup, 54);
            int shiftedLeft = dirty << 3;
            int shiftedRight = dirty >> 9;
            // Moves each slot to the callee's argument position: modifier <<3 into 0x70,
            // navigationIcon and actions >>9 into 0x380 and 0x1c00, windowInsets <<3 into 0x70000,
            // and colors <<12 into 0x380000. The title lambda is given 6. The defaults mask 144
            // (bits 4 and 7) leaves the 0.0f and null arguments to the callee.
            AppBarKt.CenterAlignedTopAppBar_GHTll3U((Function2) titleLambda, modifier, currentNavigationIcon, currentActions, 0.0f, windowInsets, topAppBarColors, null, startRestartGroup, 6 | shiftedLeft & 0x70 | shiftedRight & 0x380 | shiftedRight & 0x1c00 | shiftedLeft & 0x70000 | dirty << 12 & 0x380000, 144);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved defaults are captured, so a restart replays the values that were
            // actually used.
            endRestartGroup.updateScope(new CenterAlignedTopAppBarUpdater(modifier, title, topAppBarColors, titleColor, windowInsets, currentNavigationIcon, currentActions, changed, defaults));
        }
    }
}
