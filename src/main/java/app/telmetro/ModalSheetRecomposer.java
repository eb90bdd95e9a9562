/*
 * Captures every argument of a ModalBottomSheetCenteredHorizontally call, from the dismiss
 * callback and sheet state to the colours, elevation, drag handle and content, so that a recompose
 * scope can rerun it. invoke pairs the captured values with the composer it receives and discards
 * its int argument.
 */
package app.telmetro;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalSheetRecomposer implements Function2 {
    public final Function0 $onDismissRequest;
    public final Modifier $modifier;
    public final SheetState $sheetState;
    public final Shape $shape;
    /**
     * Colours are stored as the raw long values the call receives.
     */
    public final long $containerColor;
    public final long $contentColor;
    public final float $tonalElevation;
    public final long $scrimColor;
    public final Function2 $dragHandle;
    public final Function3 $content;
    /**
     * No default mask is kept, so every parameter is replayed explicitly.
     */
    public final int $$changed;

    public ModalSheetRecomposer(Function0 function0, Modifier modifier, SheetState sheetState, Shape shape, long j2, long j3, float f, long j4, Function2 function2, Function3 function3, int i) {
        this.$onDismissRequest = function0;
        this.$modifier = modifier;
        this.$sheetState = sheetState;
        this.$shape = shape;
        this.$containerColor = j2;
        this.$contentColor = j3;
        this.$tonalElevation = f;
        this.$scrimColor = j4;
        this.$dragHandle = function2;
        this.$content = function3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The argument order must match the target call. The dismiss callback comes first here,
        // unlike the modifier-first order of the other restart blocks.
        BriviNoBottomSheetKt.ModalBottomSheetCenteredHorizontally(this.$onDismissRequest, this.$modifier, this.$sheetState, this.$shape, this.$containerColor, this.$contentColor, this.$tonalElevation, this.$scrimColor, this.$dragHandle, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
