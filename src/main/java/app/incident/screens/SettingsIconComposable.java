/*
 * Provides two fixed composable bodies chosen by variant. Variant 0 shows the VMS warnings
 * settings screen with a preset state, remembered callbacks and its last flag true. Any other
 * value draws the rounded close icon, sized from the theme dimensions and tinted with the theme's
 * primary icon color. Both branches let the composer skip when the changed mask allows, bracket
 * their work in optional trace sections and return Unit. Theme values come from composition
 * locals, so output follows the enclosing providers.
 */
package app.incident.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import kotlin.Unit;
import fuel.ui.DimensionModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.warnings.WarningsSettingsViewModel;
import theme2.ColorResources;
import theme2.FmxColors;

public final class SettingsIconComposable implements Function2 {
    /**
     * Fixed at construction; 0 selects the settings body and every other value the icon body.
     */
    public final int variant;

    public SettingsIconComposable(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is true unless the mask's low two bits equal 2, and the
                // second is bit 0. For a mask of 6, 6 & 3 is 2, giving (false, 0), so the composer
                // may skip the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1749074662, intValue, -1, "com.example.app.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsVMSKt.lambda$1749074662.<anonymous> (SettingsWarningsVMS.kt:190)");
                    }
                    WarningsSettingsViewModel.VMSWarningUIState vMSWarningUIState = new WarningsSettingsViewModel.VMSWarningUIState(true, true);
                    // The four remembered reads are positional, so their order must stay fixed. On
                    // first composition each sees Empty, creates its callback once and stores it
                    // for every later recomposition.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = (Function1<Object, Unit>) value -> Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new SemanticsLambda(0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new NoOpAction2();
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = (Function1<Object, Unit>) value -> Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // Null modifier with defaults mask 1, whose bit 0 marks the first parameter as
                    // defaulted; the flag after the state is true.
                    SettingsWarningsVmsKt.SettingsWarningsVms((Modifier) null, function1, function12, function0, (Function1) rememberedValue4, vMSWarningUIState, true, composer, 1600944, 1);
                    // Closes the trace opened at the start of this branch, keeping start and end
                    // paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Leaves the previously composed group untouched when the body is skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(517300047, intValue2, -1, "com.example.app.composables.settings.general.ComposableSingletons$SettingsScreenKt.lambda$517300047.<anonymous> (SettingsScreen.kt:178)");
                    }
                    ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
                    Modifier.Companion companion = Modifier.Companion;
                    if (ComposerKt.isTraceInProgress()) {
                        // This nested trace only brackets the dimensions read and ends before the
                        // colors trace starts, so the traces never interleave.
                        ComposerKt.traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    Dimensions dimensions = composer2.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Size comes from the theme Dimensions through
                    // DimensionModifiers.sizeModifier, applied to a fresh Modifier.
                    Modifier modifier = DimensionModifiers.sizeModifier(dimensions, companion);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    // The tint tracks whatever FmxColors value the enclosing composition provides.
                    FmxColors fmxColors = composer2.consume(ColorResources.LocalFmxColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The content description "close" is what accessibility services announce for
                    // this icon.
                    IconKt.Icon_ww6aTOc(close, "close", modifier, fmxColors.getForeground().getIcons().getPrimary(), composer2, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
