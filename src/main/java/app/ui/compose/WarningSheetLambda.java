/*
 * Function2 holding three composable lambdas chosen by kind. Kind 0 renders a DefaultBottomSheet
 * sample with the subtitle header and content singletons, the text Parkeren plus a subtitle line,
 * and an arrow icon. Kind 1 shows OnboardingLocationScreen with its three leading arguments left
 * null. Any other kind returns window insets of zero, built inside a replace group.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.onboarding2.OnboardingLocationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

import sheetstate.SheetStateFactory;
import sheetstate.SheetStateOptions;

public final class WarningSheetLambda implements Function2 {
    public final int kind;

    public WarningSheetLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                Integer arrowIcon = Integer.valueOf(R.drawable.ic_arrow_right);
                // The body runs only when the low two bits of the changed flags are not 2;
                // otherwise skipToGroupEnd keeps the previously emitted sheet.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1192150285, changed, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$1192150285.<anonymous> (DefaultBottomSheet.kt:459)");
                    }
                    ContentBlocks contentBlocks = ContentBlocks.Collapsed;
                    // The sheet-state callback is created on first composition and stored with
                    // updateRememberedValue, so recompositions reuse the same VectorAndDotLambda.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new VectorAndDotLambda(0);
                        composer.updateRememberedValue(remembered);
                    }
                    // This sample differs from the parking one in its header and content
                    // singletons and in the extra string Subtitel is optioneel; arrowIcon again
                    // fills two argument positions.
                    BottomSheetKt.DefaultBottomSheet(null, ComposableSingletons.subtitlePreviewHeader, SheetStateFactory.rememberSheetState(SheetStateOptions.rememberOptions(contentBlocks, (Function1) remembered, null, composer, 54, 60), composer), 0.0f, 0.0f, 0.0f, null, false, false, null, arrowIcon, null, "Parkeren", "Subtitel is optioneel", arrowIcon, true, null, null, 0L, 0L, 0L, 0L, 0L, ComposableSingletons.subtitlePreviewContent, composer, 48, 1576320, 24576, 16681977);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer screenComposer = (Composer) p1;
                int screenChanged = ((Integer) p2).intValue();
                // Same skip rule as kind 0, applied here to the onboarding location screen.
                if (screenComposer.shouldExecute((screenChanged & 3) != 2, screenChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1751402117, screenChanged, -1, "nl.talririx.onboarding.presentation.location.ComposableSingletons$OnboardingLocationScreenKt.lambda$-1751402117.<anonymous> (OnboardingLocationScreen.kt:130)");
                    }
                    // All three leading arguments are passed as null.
                    OnboardingLocationScreenKt.OnboardingLocationScreen(null, null, null, screenComposer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    screenComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer insetsComposer = (Composer) p1;
                int insetsChanged = ((Integer) p2).intValue();
                // The replace group must be closed by endReplaceGroup before returning, which is
                // why the insets are held in a local until the group ends.
                insetsComposer.startReplaceGroup(1583847500);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1583847500, insetsChanged, -1, "nl.talririx.fmx.composables.bottomsheet.custom_warning.CustomWarningBottomSheet.<anonymous>.<anonymous> (CustomWarningBottomSheet.kt:75)");
                }
                // All four sides are zero, so these insets add nothing on any side.
                WindowInsets insets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                insetsComposer.endReplaceGroup();
                return insets;
        }
    }
}
