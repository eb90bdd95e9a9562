/*
 * Re-invokes FilterBottomSheetHeader with the content lambda captured at the first call, serving
 * as a recompose entry point. Bit 0 is set on the stored changed flags before updateChangedFlags,
 * so the header runs again rather than skipping. The changed argument passed in is unboxed and
 * then ignored.
 */
package reportslist.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdater implements Function2 {
    public final Function0 content;
    public final int changedFlags;

    public ComposableUpdater(Function0 content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        FilterBottomSheetHeaderKt.FilterBottomSheetHeader(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
