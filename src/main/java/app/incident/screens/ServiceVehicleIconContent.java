/*
 * Holds two composable bodies, chosen by variant. Variant 0 renders the service vehicle warnings
 * screen with a fixed SERVICE_VEHICLE state, a default settings state and a final boolean of true,
 * after remembering five callbacks. Any other variant draws a rounded close icon, sized from the
 * theme dimensions and tinted with the theme's primary icon colour. Both paths run only when the
 * composer says the group must execute; otherwise they skip to the end of the group.
 */
package app.incident.screens;

import android.content.Context;

import alerts.AppEnvironment;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.analytics.ServiceLocatorKt;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import fuel.ui.DimensionModifiers;
import nl.talririx.models.enums.SignalScreens;
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;
import settings.warnings.WarningsSettingsViewModel.WarningsSettingsUIState;
import theme2.ColorResources;
import theme2.FmxColors;

public final class ServiceVehicleIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction: 0 selects the settings screen, and any other value selects the close
     * icon.
     */
    public final int variant;

    public ServiceVehicleIconContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // This is the changed-parameters test. An intValue of 2 gives false, so an
                // unchanged call can be skipped; 0, 1 or 3 give true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2087020308, intValue, -1, "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsServiceVehicleKt.lambda$2087020308.<anonymous> (SettingsWarningsServiceVehicle.kt:182)");
                    }
                    Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // Sets the configuration manager for this context on each executed pass,
                    // before any remembered callback is read.
                    ServiceLocatorKt.setConfigurationManager(context, AppEnvironment.CREATOR.getInstance(context));
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // Each slot is filled once, when the composer reports Empty, and reused on
                    // later passes. The five remember blocks must run in the same order every time
                    // because slots are matched by position.
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new androidx.compose.material3.carousel.v(1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new NoopSignalLambda();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new NavigationLambda(0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = new ConstantResultAction(0);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedValue4;
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == companion.getEmpty()) {
                        rememberedValue5 = new androidx.compose.material3.carousel.n(1);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    // The callbacks come from the remembered slots, while both state objects are
                    // built fresh on each pass.
                    SettingsWarningsServiceVehicleKt.SettingsWarningsServiceVehicle(null, function2, function3, function1, action, (kotlin.jvm.functions.Function1) rememberedValue5, new BasicWarningUIState(SignalScreens.SERVICE_VEHICLE, null, 58), new WarningsSettingsUIState(false), true, composer, 100887984, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Same skip test as variant 0, applied to this variant's own changed flags.
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2087033239, intValue2, -1, "nl.talririx.menu.presentation.reportslist.components.filter.ComposableSingletons$FilterBottomSheetHeaderKt.lambda$2087033239.<anonymous> (FilterBottomSheetHeader.kt:48)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    if (ComposerKt.isTraceInProgress()) {
                        // This nested trace pair wraps only the theme dimension lookup, and it
                        // closes before the outer trace does.
                        ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    // The dimensions come from a composition local, so the icon size follows
                    // whichever provider encloses this call.
                    Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Builds the icon size from the theme dimensions, starting from an empty
                    // Modifier.
                    Modifier modifierSizeModifier = DimensionModifiers.sizeModifier(dimensions, companion);
                    ImageVector close = CloseKt.getClose(Icons.Rounded.INSTANCE);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    // The colours are read the same way as the dimensions, wrapped in their own
                    // balanced trace pair.
                    FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The string close is the content description. The tint is the theme's primary
                    // icon colour, and the two trailing integers are forwarded as flags.
                    IconKt.Icon_ww6aTOc(close, "close", modifierSizeModifier, colors.getIcons().getPrimary(), composer, 48, 0);
                    // Closes the outer trace opened at the start of this body; the inner ones are
                    // already closed.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the icon drawn on the previous pass.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
