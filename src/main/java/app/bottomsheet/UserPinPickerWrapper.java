/*
 * Calls UserPinItem again with the captured modifier, selected pin, enabled and visible flags and
 * selection callback, on the composer it is given. flags is refreshed with bit 0 forced on through
 * updateChangedFlags. flags2 is forwarded unchanged as the last argument.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import nl.talririx.fmcore.models.enums.UserPin;

public final class UserPinPickerWrapper implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final UserPin selectedPin;
    /**
     * enabled and visible are both booleans, passed third and fourth; only their position keeps
     * them apart.
     */
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int flags;
    public final int flags2;

    public UserPinPickerWrapper(
            Modifier modifier,
            UserPin selectedPin,
            boolean enabled,
            boolean visible,
            kotlin.jvm.functions.Function1 onSelect,
            int flags,
            int flags2
    ) {
        this.modifier = modifier;
        this.selectedPin = selectedPin;
        this.enabled = enabled;
        this.visible = visible;
        this.onSelect = onSelect;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object objComposer, Object obj2) {
        Composer composer = (Composer) objComposer;
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        UserPinBottomSheetKt.UserPinItem(this.modifier, this.selectedPin, this.enabled, this.visible, this.onSelect, composer, iUpdateChangedFlags, this.flags2);
        return kotlin.Unit.INSTANCE;
    }
}
