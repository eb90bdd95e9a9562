/*
 * Function2 taking a Composer and an Integer. It calls TextButtonKt.TextButton with the modifier,
 * role, colors, enabled flag, click callback, two-argument content and default mask stored at
 * construction, then returns Unit.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.buttons.ButtonColors2;
import app.ui.buttons.ButtonRole;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScopedComposableUpdateSlot implements Function2 {
    public final Modifier modifier;
    public final ButtonRole state;
    public final ButtonColors2 config;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdateSlot(Modifier modifier, ButtonRole state, ButtonColors2 config, boolean enabled, Function0 onClick, Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is only dereferenced by getClass, so a null throws NullPointerException and any
        // Integer value is ignored.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // OR with 1 sets bit 0 before updateChangedFlags adjusts the mask, so a stored 2 becomes
        // 3. defaultFlags is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TextButtonKt.TextButton(modifier, state, config, enabled, onClick, content, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
