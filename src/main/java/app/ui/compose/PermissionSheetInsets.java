/*
 * Function2 with two jobs chosen by kind. Kind 0 is a composable lambda that returns window
 * insets: the material3 bottom sheet defaults, cut down to the bottom side only. Any other kind
 * forwards a SaverScope and a SelectionRegistrarImpl to SelectionRegistrarImpl.d.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class PermissionSheetInsets implements Function2 {
    public final int kind;

    public PermissionSheetInsets(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The replace group opened here must be closed by endReplaceGroup before
                // returning, so the insets are kept in a local and returned only after the group
                // ends.
                composer.startReplaceGroup(-2045670854);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2045670854, changed, -1, "nl.talririx.design_lib.composables.bottomsheet.PermissionBottomSheet.<anonymous> (PermissionBottomSheet.kt:71)");
                }
                WindowInsets insets = WindowInsetsKt.only_bOOhFvg(BottomSheetDefaults.INSTANCE.getWindowInsets(composer, 6), WindowInsetsSides.Companion.getBottom_JoeWqyM());
                // The trace start and end are both guarded by isTraceInProgress, so they stay
                // paired when tracing is on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return insets;
            default:
                return SelectionRegistrarImpl.d((SaverScope) p1, (SelectionRegistrarImpl) p2);
        }
    }
}
