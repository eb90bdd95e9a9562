/*
 * Two-way composable lambda selected by kind: kind 0 just yields a boxed zero Dp, while any other
 * kind composes the report rating bottom sheet for the speed-camera case with fixed flags and
 * callbacks that are created once and then cached in the composer.
 */
package app.sheet;

import androidx.compose.foundation.gestures.g2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import galsafen.NoOpCancel;
import galsafen.NoOpConfirm;
import galsafen.NoOpDismiss;
import galsafen.NoOpSelect;
import galsafen.GalsaFenViewModel;
import galsafen.ReportSheetsKt;

public final class ComposableSingletonsHolder implements Function2 {
    public final int kind;

    public ComposableSingletonsHolder(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Every kind other than 0 takes the composable branch; kind 0 falls through to the Dp
        // value below.
        if (this.kind != 0) {

            Composer composer = (Composer) obj;
            int changed = ((Number) obj2).intValue();
            // When the changed bits show nothing new the whole body is skipped and the composer
            // jumps to the group's end.
            if (composer.shouldExecute(Boolean.valueOf((changed & 3) != 2).booleanValue(), changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1791269870, changed, -1, "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ReportRatingBottomSheetKt.lambda$-1791269870.<anonymous> (ReportRatingBottomSheet.kt:308)");
                }

                // The sheet is always shown for the speed-camera argument; nothing here makes it
                // vary.
                final GalsaFenViewModel.DialogArgument speedCam = GalsaFenViewModel.DialogArgument.SPEED_CAM;
                Object remembered = composer.rememberedValue();

                // Each callback is built on the first composition only and stored, so later
                // recompositions hand the sheet the same instances.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new g2_2(1);
                    composer.updateRememberedValue(remembered);
                }
                final Function1 onRatingChanged = (Function1) remembered;
                // rememberedValue reads slots in call order, so these five lookups must keep this
                // order or each would read another callback's slot.
                remembered = composer.rememberedValue();

                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new NoOpDismiss();
                    composer.updateRememberedValue(remembered);
                }
                final Function0 onDismiss = (Function0) remembered;

                remembered = composer.rememberedValue();

                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new NoOpSelect();
                    composer.updateRememberedValue(remembered);
                }
                final Function0 onSelect = (Function0) remembered;

                remembered = composer.rememberedValue();

                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new NoOpConfirm();
                    composer.updateRememberedValue(remembered);
                }
                final Function0 onConfirm = (Function0) remembered;

                remembered = composer.rememberedValue();

                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new NoOpCancel();
                    composer.updateRememberedValue(remembered);
                }
                // The three true flags, the first null argument and the two trailing ints are
                // passed through fixed; the last callback is the cached NoOpCancel.
                ReportSheetsKt.reportRatingBottomSheet(null, true, true, true, speedCam, onRatingChanged, onDismiss, onSelect, onConfirm, (Function0) remembered, composer, 920350128, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
        }
        // Result of kind 0: a zero-width Dp in boxed form.
        return Dp.box_impl(Dp.constructor_impl(0));
    }
}
