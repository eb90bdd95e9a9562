/*
 * Nested-scroll bridge between a scrolling child and an anchored sheet: scroll deltas and fling
 * velocities along one orientation are forwarded to the anchored state or the fling callback, and
 * the amounts the sheet took are reported back as consumed so the child only gets the rest.
 */
package app.sheet;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import androidx.compose.ui.unit.Velocity;
import kotlin.jvm.functions.Function1;

import app.gestures.AnchoredDraggableState2;

import kotlin.coroutines.Continuation;

public final class SheetNestedScrollConnection implements NestedScrollConnection {
    public final Orientation orientation;
    public final Function1 onFling;
    /**
     * Receives the dispatched deltas; its return value is what the sheet really used.
     */
    public final AnchoredDraggableState2<PointerSignal> anchoredState;

    public SheetNestedScrollConnection(final AnchoredDraggableState2 anchoredState,
                                       final Function1 onFling,
                                       final Orientation orientation) {
        this.anchoredState = anchoredState;
        this.onFling = onFling;
        this.orientation = orientation;
    }

    // Packs the delta into an Offset on this connection's axis
    public final long toOffset(final float delta) {
        // Only the matching axis keeps the delta; for any orientation other than these two both
        // parts become 0.
        final float x = this.orientation == Orientation.Horizontal ? delta : 0.0f;
        final float y = this.orientation != Orientation.Vertical ? 0.0f : delta;
        final long xBits = Float.floatToRawIntBits(x);
        // x goes into the high 32 bits and y into the low 32 bits; for a vertical delta of 12 the
        // high half is 0 and the low half holds the raw bits of 12f.
        return Offset.constructor_impl(Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32);
    }

    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        float velocity;
        if (this.orientation == Orientation.Horizontal) {
            velocity = Velocity.getX_impl(available);
        } else {
            velocity = Velocity.getY_impl(available);
        }
        this.onFling.invoke((Object) velocity);
        return Velocity.box_impl(available);
    }

    @Override
    public long onPostScroll_DzOQY0M(final long consumed, final long available, final int source) {
        // Only user input moves the sheet here; leftover deltas from flings or other sources are
        // declined with zero.
        if (NestedScrollSource.equals_impl0(source, NestedScrollSource.Companion.getUserInput_WNlRxjI())) {
            float delta;
            if (this.orientation == Orientation.Horizontal) {
                // Pulls the axis component out of the packed Offset: the high half for x, the low
                // half for y.
                delta = Float.intBitsToFloat((int) (available >> 32));
            } else {
                delta = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
            }
            return this.toOffset(this.anchoredState.dispatchDelta(delta));
        }
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override
    public Object onPreFling_QWom1Mo(final long available, final Continuation continuation) {
        float velocity;
        if (this.orientation == Orientation.Horizontal) {
            velocity = Velocity.getX_impl(available);
        } else {
            velocity = Velocity.getY_impl(available);
        }
        final AnchoredDraggableState2<PointerSignal> anchoredState = this.anchoredState;
        final float offset = anchoredState.currentOffset();
        final float minAnchor = anchoredState.anchors().minPosition();
        long consumed = available;
        // For example velocity -1500 at offset 400 with a minimum anchor of 0 goes to onFling,
        // while the same velocity at offset 0 does not.
        if (velocity < 0.0f && offset > minAnchor) {
            this.onFling.invoke(Float.valueOf(velocity));
        } else {
            consumed = Velocity.Companion.getZero_9UxMQ8M();
        }
        return Velocity.box_impl(consumed);
    }

    @Override
    public long onPreScroll_OzD1aCk(final long available, final int source) {
        float delta;
        if (this.orientation == Orientation.Horizontal) {
            delta = Float.intBitsToFloat((int) (available >> 32));
        } else {
            delta = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
        }
        if (delta < 0.0f && NestedScrollSource.equals_impl0(source, NestedScrollSource.Companion.getUserInput_WNlRxjI())) {
            return this.toOffset(this.anchoredState.dispatchDelta(delta));
        }
        return Offset.Companion.getZero_F1C5BW0();
    }
}
