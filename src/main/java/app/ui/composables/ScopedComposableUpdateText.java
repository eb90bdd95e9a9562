/*
 * Function2 taking a Composer and an Integer. It calls FilledButtonKt.FilledButtonText with the
 * stored modifier, String label, role, colors, enabled and selected flags, click callback and
 * masks, then returns Unit.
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

public final class ScopedComposableUpdateText implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final ButtonRole state;
    public final ButtonColors2 config;
    public final boolean enabled;
    /**
     * Passed right after enabled; because both are booleans, swapping them would still compile, so
     * their order in the call must stay.
     */
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdateText(Modifier modifier, String label, ButtonRole state, ButtonColors2 config, boolean enabled, boolean selected, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.state = state;
        this.config = config;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is only dereferenced by getClass, so a null throws NullPointerException and any
        // Integer value is ignored.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // OR with 1 sets bit 0 before updateChangedFlags adjusts the mask, so a stored 8 becomes
        // 9. defaultFlags is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilledButtonKt.FilledButtonText(modifier, label, state, config, enabled, selected, onClick, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
