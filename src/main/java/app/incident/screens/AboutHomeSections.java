/*
 * Provides two fixed composable bodies, picked by the constructor's variant. Variant 0 shows the
 * VMS warnings settings screen with a preset state, remembered callbacks and its last flag false.
 * Any other value draws one 18 dp icon tinted from the theme. Each branch reads the changed mask,
 * lets the composer skip unchanged groups, wraps its work in optional trace sections and returns
 * Unit. Only the variant is stored, so one instance can serve repeated invocations.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import rge.tech.usuarios.R;
import settings.warnings.WarningsSettingsViewModel;
import theme2.ColorResources;
import theme2.FmxColors;

public final class AboutHomeSections implements Function2 {
    public final int variant;

    public AboutHomeSections(int i) {
        this.variant = i;
    }

    /**
     * Expects a Composer and a boxed Integer changed mask; other argument types fail the casts
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes whether the low two bits differ from 2, plus the lowest bit: a mask of 2
                // gives (false, 0), so the composer may skip, while 3 gives (true, 1) and the body
                // runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace calls happen only while tracing is active, and each start here is
                    // matched by the end after the screen call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1157241465, intValue, -1, "com.example.app.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsVMSKt.lambda$-1157241465.<anonymous> (SettingsWarningsVMS.kt:172)");
                    }
                    WarningsSettingsViewModel.VMSWarningUIState vMSWarningUIState = new WarningsSettingsViewModel.VMSWarningUIState(true, true);
                    // Remembered slots are read by position, so these four reads must keep their
                    // order. On first composition each slot is Empty, so the callback is created
                    // and stored once and reused on later recompositions.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new DialogButtonLambda(0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = (Function1<Object, Unit>) value -> Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new UnitNoOpAction();
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = (Function1<Object, Unit>) value -> Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The null modifier pairs with a defaults mask of 1, whose lowest bit marks
                    // the first parameter as taking its default.
                    SettingsWarningsVmsKt.SettingsWarningsVms((Modifier) null, function1, function12, function0, (Function1) rememberedValue4, vMSWarningUIState, false, composer, 1600944, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the group's previously composed content is kept as is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(561447000, intValue2, -1, "com.example.app.composables.settings.general.ComposableSingletons$SettingsScreenKt.lambda$561447000.<anonymous> (SettingsScreen.kt:158)");
                    }
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_back_rounded, composer2, 0);
                    Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18));
                    if (ComposerKt.isTraceInProgress()) {
                        // A nested trace brackets only the color lookup and is closed before the
                        // icon call, so the outer end below still matches the outer start.
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    // The tint follows whichever FmxColors value the enclosing composition
                    // provides.
                    FmxColors fmxColors = composer2.consume(ColorResources.LocalFmxColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    IconKt.Icon_ww6aTOc_3(painter, "close", modifier, fmxColors.getForeground().getIcons().getPrimary(), composer2, Painter.$stable | 0x1b0, 0);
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
