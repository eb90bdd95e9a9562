/*
 * Restart lambda for SmileyContent. It keeps the modifier, enabled flag, callbacks, overlay style
 * and bitmap from the first call and passes them back unchanged whenever the composer restarts
 * that scope.
 */
package smiley;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BitmapContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    public final OverlayStyle style;
    public final Bitmap bitmap;
    public final int flags;

    public BitmapContentWrapper(Modifier modifier, boolean enabled, Function0 onClick, Function1 onChange, OverlayStyle style, Bitmap bitmap, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.style = style;
        this.bitmap = bitmap;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 1 on the stored flags forces the restarted call to run, and
        // updateChangedFlags then adjusts the bits before they reach SmileyContent. The second
        // invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SmileyViewKt.SmileyContent(this.modifier, this.enabled, this.onClick, this.onChange, this.style, this.bitmap, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
