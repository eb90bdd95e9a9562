/*
 * Lets Compose restart a ContentScreenKt.MainBottomSheet call: it stores every argument of that
 * call and replays it when invoked with a Composer. The constructor sets the fields once, and each
 * invocation passes them through unchanged in the same order. Only the two flag ints are
 * transformed, by the Compose runtime's updateChangedFlags, before the call.
 */
package content.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.fuel2.GpsConnection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lists.ListState;

public final class ContentBarComposable implements Function2 {
    public final PaddingValues padding;
    public final ListState listState;
    public final boolean isCompact;
    public final boolean isSticky;
    public final String title;
    public final boolean showTitle;
    public final boolean isEnabled;
    public final boolean isHighlighted;
    public final GpsConnection sheetState;
    public final List entries;
    public final Function1 onEntry;
    public final Function0 onHeaderTap;
    public final Function0 onFooterTap;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function0 onClose;
    public final Function1 onScroll;
    public final Function3 content;
    /**
     * First group of changed-flag bits for the bottom sheet call. Invoke sets its lowest bit
     * before normalising it.
     */
    public final int changedFlags;
    /**
     * Second flag group, normalised and passed as the last argument. It never gets the forced bit.
     */
    public final int scrollFlags;

    public ContentBarComposable(
        PaddingValues padding,
        ListState listState,
        boolean isCompact,
        boolean isSticky,
        String title,
        boolean showTitle,
        boolean isEnabled,
        boolean isHighlighted,
        GpsConnection sheetState,
        List entries,
        Function1 onEntry,
        Function0 onHeaderTap,
        Function0 onFooterTap,
        Function0 onRetry,
        Function1 onSelect,
        Function1 onChange,
        Function0 onDismiss,
        Function0 onClose,
        Function1 onScroll,
        Function3 content,
        int changedFlags,
        int scrollFlags
    ) {
        this.padding = padding;
        this.listState = listState;
        this.isCompact = isCompact;
        this.isSticky = isSticky;
        this.title = title;
        this.showTitle = showTitle;
        this.isEnabled = isEnabled;
        this.isHighlighted = isHighlighted;
        this.sheetState = sheetState;
        this.entries = entries;
        this.onEntry = onEntry;
        this.onHeaderTap = onHeaderTap;
        this.onFooterTap = onFooterTap;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.onScroll = onScroll;
        this.content = content;
        this.changedFlags = changedFlags;
        this.scrollFlags = scrollFlags;
    }

    @Override
    public Object invoke(Object composer, Object rawChanged) {
        Composer composerObj = (Composer) composer;
        int intValue = ((Integer) rawChanged).intValue();
        // OR-ing 1 sets the lowest bit, which the Compose runtime treats as a force flag. The
        // restarted MainBottomSheet then executes even if its inputs look unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first group carries the force bit. This one is normalised as stored.
        int scrollChanged = RecomposeScopeImplKt.updateChangedFlags(this.scrollFlags);
        // Argument order must match MainBottomSheet's parameters exactly. Many slots share
        // Function0 or Function1 types, so a swap would still compile but wire callbacks to the
        // wrong places.
        ContentScreenKt.MainBottomSheet(
            this.padding,
            this.listState,
            this.isCompact,
            this.isSticky,
            this.title,
            this.showTitle,
            this.isEnabled,
            this.isHighlighted,
            this.sheetState,
            this.entries,
            this.onEntry,
            this.onHeaderTap,
            this.onFooterTap,
            this.onRetry,
            this.onSelect,
            this.onChange,
            this.onDismiss,
            this.onClose,
            this.onScroll,
            this.content,
            composerObj,
            changed,
            scrollChanged
        );
        // The composable emits its UI through the Composer, so the lambda only returns Unit to
        // satisfy Function2.
        return Unit.INSTANCE;
    }
}
