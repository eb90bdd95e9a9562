/*
 * Calls ActivateAutoStartBottomSheetContent again with the captured modifier and two click
 * callbacks, on the composer it receives, with a refreshed copy of the stored flags. The second
 * invoke argument is ignored, matching the composer-and-int callback shape.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SettingsItemWrapper implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final int flags;

    public SettingsItemWrapper(
            Modifier modifier,
            kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onLongClick,
            int flags
    ) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object obj2) {
        Composer composer = (Composer) objComposer;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onClick is passed before onLongClick; both are Function0, so their order is held only by
        // position.
        ActivateAutoStartBottomSheetKt.ActivateAutoStartBottomSheetContent(this.modifier, this.onClick, this.onLongClick, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
