/*
 * Bundles three unrelated bodies behind one Function2, selected by kind. Kind 0 draws the rounded
 * close icon and returns Unit. Kind 1 saves a LineHeightStyle with the text library's saver and
 * returns what that saver produces. Any other kind returns zero window insets, built inside a
 * replace group.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiscComposableLambda implements Function2 {
    /**
     * Sets which body runs and what p1 and p2 must be: Composer and Integer for kind 0 and the
     * default, SaverScope and LineHeightStyle for kind 1.
     */
    public final int kind;

    public MiscComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int intValue;
        switch (this.kind) {
            case 0:
                composer = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                // Only this branch can skip; the default branch always runs its group and returns
                // insets.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-228083537, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$-228083537.<anonymous> (DefaultBottomSheet.kt:160)");
                    }
                    // The string is the icon's content description. The mask 12 (binary 1100)
                    // marks modifier and tint as defaulted.
                    IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Rounded.INSTANCE), "close button", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Returns the saved form of the style rather than Unit, so callers of this kind
                // must expect a saver result.
                return SaversKt.getSaver(LineHeightStyle.Companion).save((SaverScope) p1, (LineHeightStyle) p2);
            default:
                composer = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                // The group opened here is closed before the return, so producing a value still
                // leaves the composer's groups balanced.
                composer.startReplaceGroup(-190062246);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-190062246, intValue, -1, "nl.talririx.content.presentation.exit.ExitAlertModalBottomSheet.<anonymous> (ExitAlertModalBottomSheet.kt:72)");
                }
                // All four sides are 0, so whatever uses these insets reserves no space on any
                // edge.
                WindowInsets insets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return insets;
        }
    }
}
