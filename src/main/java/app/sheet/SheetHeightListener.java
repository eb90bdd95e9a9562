/*
 * Size listener that stores the measured content height on a ResizableState and then recomputes
 * its anchors, so anchor positions follow the content size.
 */
package app.sheet;

import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetHeightListener implements Function1 {

    public final ResizableState sheetState;

    public SheetHeightListener(ResizableState resizableState) {
        this.sheetState = resizableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The low 32 bits of a packed IntSize hold the height
        float height = (int) (((IntSize) obj).unbox_impl() & 0xffffffffL);
        ResizableState resizableState = this.sheetState;
        resizableState.contentHeight.setValue(height);
        // Run after the new height is stored, so an anchor pass that reads contentHeight sees the
        // fresh value.
        resizableState.updateAnchors();
        return Unit.INSTANCE;
    }
}
