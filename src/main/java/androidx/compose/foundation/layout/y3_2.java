/*
 * Two-argument callback with three bodies, chosen by a. Id 0 forwards a WindowInsets and a Density
 * to WindowInsetsSizeKt.c. Id 1 is a composable body that only handles skipping and tracing, so it
 * emits nothing. Any other id draws the rounded close icon: it is sized from the theme's xs large
 * dimension and tinted with the body-normal text colour in dark theme or the beyond text colour
 * otherwise.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import theme3.AppTheme;

import kotlin.Unit;

public final class y3_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;

    public y3_2(int id) {
        a = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (a) {
            case 0:
                return WindowInsetsSizeKt.c((WindowInsets) first, (Density) second);
            case 1:
                {
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    // A changed mask whose low two bits are 2 allows skipping. For example, 2 may
                    // skip, while 3 runs the body.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1812971609, intValue, -1,
                                    "com.example.roadapp.design_lib.composables.defaults.ComposableSingletons$DefaultTopAppbarKt.lambda$-1812971609.<anonymous> (DefaultTopAppbar.kt:29)");
                        }
                        // Nothing is composed between the trace start and end, so this body draws
                        // no UI on either path.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1275305874, intValue, -1,
                                    "com.example.roadapp.features.talvera.main.settings.ComposableSingletons$TalveRaSettingsFragmentKt.lambda$-1275305874.<anonymous> (TalveRaSettingsFragment.kt:292)");
                        }
                        // The size is read from the theme on each composition, so the icon follows
                        // the current AppTheme dimensions.
                        Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, AppTheme.getDimensions(composer, 0).getXs().getLarge());
                        ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
                        long tint;
                        // Each branch opens its own replace group with a distinct key, so a theme
                        // switch replaces the group instead of reusing slots. The single
                        // endReplaceGroup after the if closes whichever group was opened.
                        if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
                            composer.startReplaceGroup(-1503258445);
                            tint = AppTheme.getColors(composer, 0).getText().getBodyNormal();
                        } else {
                            composer.startReplaceGroup(-1503257133);
                            tint = AppTheme.getColors(composer, 0).getText().getBeyond();
                        }
                        composer.endReplaceGroup();
                        // "close" is the icon's content description, which accessibility services
                        // read aloud.
                        IconKt.Icon_ww6aTOc(close, "close", modifier, tint, composer, 48, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping must still advance past this group's slots, or the next reads
                        // would be misaligned.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
