package app.sheet;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the sheet content composable: it keeps every argument of one sheetContent
 * call and, when invoked with a composer, repeats that call so the content can be recomposed with
 * the same state, modifier, colours, padding and content.
 */
public final class ModalSheetContentWrapper implements Function2 {
    /**
     * Second group of changed flags, passed on unaltered.
     */
    public final int changedFlags;
    public final ResizableState sheetState;
    /**
     * First group of changed flags; bit 0 is forced on before reuse.
     */
    public final int flags;
    public final long containerColor;
    public final Modifier modifier;
    public final boolean dismissible;
    public final Shape shape;
    public final long contentColor;
    public final PaddingValues contentPadding;
    /**
     * Content slot, passed through to sheetContent as is.
     */
    public final Function3 content;

    public ModalSheetContentWrapper(final ResizableState sheetState, final Modifier modifier,
                                    final boolean dismissible, final Shape shape,
                                    final long containerColor, final long contentColor,
                                    final PaddingValues contentPadding, final Function3 content,
                                    final int flags, final int changedFlags) {
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.dismissible = dismissible;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentPadding = contentPadding;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object param, final Object changed) {
        final Composer composer = (Composer) param;
        // Bit 0 is set on the saved flags and the result run through updateChangedFlags before the
        // repeat call, for example flags 4 becomes 5 first.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        ContentScreenKt.sheetContent(this.sheetState, this.modifier, this.dismissible, this.shape, this.containerColor, this.contentColor, this.contentPadding, this.content, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
