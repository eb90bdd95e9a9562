/*
 * Replays one of two composables from stored arguments, so a recompose scope can call it again.
 * Kind 0 redraws a permission sheet header from a title and a subtitle; any other kind redraws a
 * default view from a modifier and a list. invoke sets bit 0 of the stored flags before forwarding
 * and only null-checks its integer argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.ui.components.VriViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    /**
     * 0 selects the header; every other value selects the view, and first and second must then
     * hold a Modifier and a List.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * first and second are untyped, and the types they need depend on kind; a mismatch fails with
     * ClassCastException inside invoke.
     */
    public ContentWrapperLambda(int changedFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                String title = (String) first;
                String subtitle = (String) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The low bit is set before the call: stored flags 0 become 1, and 6 become 7.
                PermissionBottomSheetKt.PermissionBottomSheetHeader(title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                Modifier modifier = (Modifier) first;
                List list = (List) second;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                VriViewKt.VriDefaultView(modifier, list, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
