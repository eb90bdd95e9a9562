/*
 * Captures the arguments of a parkingHistoryBottomSheetListContent call and repeats that call
 * whenever it is invoked with a Composer and an Integer.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final public class LazyPagingContent implements Function2 {
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final LazyPagingItems pagingItems;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first, matching the position the flags have in the target
     * function's parameter list.
     */
    public LazyPagingContent(int changedFlags, Modifier modifier, LazyPagingItems pagingItems, Function1 onItemClick) {
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.pagingItems = pagingItems;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get bit 0 set before updateChangedFlags, so 0 becomes 1. The paging
        // items and the click callback are passed through unchanged.
        ParkingHistoryBottomSheetContentKt.parkingHistoryBottomSheetListContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.pagingItems, this.onItemClick);
        return Unit.INSTANCE;
    }
}
