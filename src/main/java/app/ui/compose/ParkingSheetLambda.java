/*
 * Function2 with two jobs chosen by kind. Kind 0 is a composable body that renders a
 * DefaultBottomSheet sample with collapsed content blocks, the parking header and content
 * singletons, an arrow icon and the text Parkeren. Any other kind forwards to SaversKt.M to save a
 * LocaleList.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

import sheetstate.SheetStateFactory;
import sheetstate.SheetStateOptions;

public final class ParkingSheetLambda implements Function2 {
    public final int kind;

    public ParkingSheetLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                Integer arrowIcon = Integer.valueOf(R.drawable.ic_arrow_right);
                // The body runs only when the changed flags do not report all inputs unchanged,
                // that is, when their low two bits are not 2. Otherwise skipToGroupEnd keeps the
                // last output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2038117997, changed, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$2038117997.<anonymous> (DefaultBottomSheet.kt:433)");
                    }
                    ContentBlocks contentBlocks = ContentBlocks.Collapsed;
                    // The sheet-state callback is created once and stored in the composition, so
                    // later recompositions reuse the same SemanticsAndSizeLambda instead of
                    // building a new one.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SemanticsAndSizeLambda(0);
                        composer.updateRememberedValue(remembered);
                    }
                    // The sheet state is remembered through SheetStateFactory from options built
                    // on the collapsed blocks and that stored callback; the same arrowIcon value
                    // fills two argument positions.
                    BottomSheetKt.DefaultBottomSheet(null, ComposableSingletons.parkingPreviewHeader, SheetStateFactory.rememberSheetState(SheetStateOptions.rememberOptions(contentBlocks, (Function1) remembered, null, composer, 54, 60), composer), 0.0f, 0.0f, 0.0f, null, false, false, null, arrowIcon, null, "Parkeren", null, arrowIcon, true, null, null, 0L, 0L, 0L, 0L, 0L, ComposableSingletons.parkingPreviewContent, composer, 48, 1573248, 24576, 16690169);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return SaversKt.M((SaverScope) p1, (LocaleList) p2);
        }
    }
}
