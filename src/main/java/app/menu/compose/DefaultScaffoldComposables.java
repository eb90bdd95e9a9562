/*
 * Composable body that calls SettingsWarningsSpeedCam with fixed input: a default UI state and
 * handlers it creates itself. It is the block held by SpeedCamComposableLambdas.warningsLambda,
 * whose key matches the one sent to the trace. Each handler is built once and kept by the composer
 * across recompositions, then all of them are passed on together.
 */
package app.menu.compose;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.retain.h_2;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

import settings.warnings.WarningsSettingsViewModel;

public final class DefaultScaffoldComposables implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The whole body is skipped when the composer allows it. With changed = 2 the low two bits
        // equal 2 and the first argument is false, so an unchanged call can end at skipToGroupEnd.
        // With changed = 0 or 3 the first argument is true and the body runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls come as a matched pair, so the end call at the bottom must stay under
            // the same check to keep start and end balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(783736538, changed, -1, "nl.talririx.fmx.composables.settings.warnings.preventfines.ComposableSingletons$SettingsWarningsSpeedCamKt.lambda$783736538.<anonymous> (SettingsWarningsSpeedCam.kt:202)");
            }
            // Built anew on each run of the body, unlike the handlers below, from the default
            // alert signal type and the value 14.
            WarningsSettingsViewModel.SpeedCamWarningUIState speedCamWarningUIState = new WarningsSettingsViewModel.SpeedCamWarningUIState(AlertSignalTypes.DEFAULT, 14);
            // Each rememberedValue call reads the next slot in order, so these eight blocks must
            // keep their order. The Empty sentinel marks the first composition, when a new handler
            // is built and stored with updateRememberedValue.
            Object rememberedFirstHandler = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedFirstHandler == companion.getEmpty()) {
                rememberedFirstHandler = new NoOpSignalScreensHandlerOne();
                composer.updateRememberedValue(rememberedFirstHandler);
            }
            kotlin.jvm.functions.Function2 firstHandler = (kotlin.jvm.functions.Function2) rememberedFirstHandler;
            Object rememberedSecondHandler = composer.rememberedValue();
            if (rememberedSecondHandler == companion.getEmpty()) {
                rememberedSecondHandler = new NoOpSignalScreensHandlerTwo();
                composer.updateRememberedValue(rememberedSecondHandler);
            }
            kotlin.jvm.functions.Function2 secondHandler = (kotlin.jvm.functions.Function2) rememberedSecondHandler;
            Object rememberedThirdHandler = composer.rememberedValue();
            if (rememberedThirdHandler == companion.getEmpty()) {
                rememberedThirdHandler = new NoOpSignalScreensHandlerThree();
                composer.updateRememberedValue(rememberedThirdHandler);
            }
            kotlin.jvm.functions.Function2 thirdHandler = (kotlin.jvm.functions.Function2) rememberedThirdHandler;
            Object rememberedAnimatedContent = composer.rememberedValue();
            if (rememberedAnimatedContent == companion.getEmpty()) {
                rememberedAnimatedContent = new SmileyAnimatedContent(0);
                composer.updateRememberedValue(rememberedAnimatedContent);
            }
            kotlin.jvm.functions.Function3 animatedContent = (kotlin.jvm.functions.Function3) rememberedAnimatedContent;
            Object rememberedCloseIcon = composer.rememberedValue();
            if (rememberedCloseIcon == companion.getEmpty()) {
                rememberedCloseIcon = new CloseIconOrNoOp(0);
                composer.updateRememberedValue(rememberedCloseIcon);
            }
            kotlin.jvm.functions.Function2 closeIcon = (kotlin.jvm.functions.Function2) rememberedCloseIcon;
            Object rememberedOnClick = composer.rememberedValue();
            if (rememberedOnClick == companion.getEmpty()) {
                rememberedOnClick = new h_2(1);
                composer.updateRememberedValue(rememberedOnClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedOnClick;
            Object rememberedOnChange = composer.rememberedValue();
            if (rememberedOnChange == companion.getEmpty()) {
                // Both Function1 handlers ignore their argument and return Unit.
                rememberedOnChange = (Function1<Object, Object>) navItem -> kotlin.Unit.INSTANCE;
                composer.updateRememberedValue(rememberedOnChange);
            }
            kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) rememberedOnChange;
            Object rememberedOnDismissChange = composer.rememberedValue();
            if (rememberedOnDismissChange == companion.getEmpty()) {
                rememberedOnDismissChange = (Function1<Object, Object>) dismissed -> kotlin.Unit.INSTANCE;
                composer.updateRememberedValue(rememberedOnDismissChange);
            }
            // The modifier is passed as null, and the trailing three integers go out as the flag
            // arguments, in the same order that ExtendedContentLambda uses when it calls this
            // function.
            SettingsWarningsSpeedCamKt.SettingsWarningsSpeedCam(null, firstHandler, secondHandler, thirdHandler, animatedContent, closeIcon, onClick, onChange, (kotlin.jvm.functions.Function1) rememberedOnDismissChange, speedCamWarningUIState, true, composer, 115043760, 6, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned whether the body ran or was skipped.
        return kotlin.Unit.INSTANCE;
    }
}
