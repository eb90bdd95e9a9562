/*
 * Function2 taking a Composer and an Integer. It calls FilledButtonKt.FilledButton again with the
 * modifier, role, colors, enabled flag, both click callbacks, content and default mask stored at
 * construction, then returns Unit.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.buttons.ButtonColors2;
import app.ui.buttons.ButtonRole;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScopedComposableUpdate implements Function2 {
    public final Modifier modifier;
    public final ButtonRole state;
    public final ButtonColors2 config;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function3 content;
    /**
     * Changed mask stored with the arguments; invoke sets bit 0 on it before each reuse.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdate(Modifier modifier, ButtonRole state, ButtonColors2 config, boolean enabled, Function0 onClick, Function0 onLongClick, Function3 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is only dereferenced by getClass, so a null throws NullPointerException while any
        // Integer value is ignored.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // OR with 1 sets bit 0 before updateChangedFlags adjusts the mask, so a stored 4 becomes
        // 5. defaultFlags is passed through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilledButtonKt.FilledButton(modifier, state, config, enabled, onClick, onLongClick, content, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
