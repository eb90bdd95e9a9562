/*
 * Function2 taking a Composer and an Integer. It calls FilledButtonKt.FilledButtonLayout with the
 * stored values in field order, then returns Unit. These are the modifier, two longs, colors, the
 * enabled flag, a third long, the press, release and cancel callbacks, the four-argument content
 * and both masks.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.buttons.ButtonColors2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class ScopedComposableUpdateWide implements Function2 {
    public final Modifier modifier;
    /**
     * containerColor, contentColor and disabledColor are all long, so swapping them in the
     * constructor or the call compiles without error. Their order must match the parameters of
     * FilledButtonLayout.
     */
    public final long containerColor;
    public final long contentColor;
    public final ButtonColors2 config;
    public final boolean enabled;
    public final long disabledColor;
    public final Function0 onPress;
    public final Function0 onRelease;
    public final Function0 onCancel;
    public final Function4 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopedComposableUpdateWide(Modifier modifier, long containerColor, long contentColor, ButtonColors2 config, boolean enabled, long disabledColor, Function0 onPress, Function0 onRelease, Function0 onCancel, Function4 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.config = config;
        this.enabled = enabled;
        this.disabledColor = disabledColor;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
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
        // OR with 1 sets bit 0 before updateChangedFlags adjusts the mask, so a stored 0 becomes
        // 1. defaultFlags is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FilledButtonKt.FilledButtonLayout(modifier, containerColor, contentColor, config, enabled, disabledColor, onPress, onRelease, onCancel, content, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
