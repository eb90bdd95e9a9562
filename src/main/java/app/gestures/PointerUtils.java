/*
 * Pointer helpers: a fixed touchSlop ratio built from two Dp values, and a test of whether a given
 * pointer is no longer pressed in an event.
 */
package app.gestures;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerId;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Dp;

public final class PointerUtils {

    public static final float touchSlop =
            Dp.constructor_impl((float) 0.125) / Dp.constructor_impl(18);

    /**
     * Takes the first change with the given id. The result is true when no change matches, so a
     * pointer missing from the event counts as released, or when the match isn't pressed. With
     * pointer 2 released and 3 absent, both give true.
     */
    public static final boolean isPointerReleased(
            PointerEvent event,
            long pointerId
    ) {
        PointerInputChange change = null;

        var changes = event.getChanges();
        int size = changes.size();

        for (int i = 0; i < size; i++) {
            var candidate = changes.get(i);
            if (PointerId.equals_impl0(candidate.getId_J3iCeTQ(), pointerId)) {
                change = candidate;
                break;
            }
        }

        return !(change != null && change.getPressed());
    }
}
