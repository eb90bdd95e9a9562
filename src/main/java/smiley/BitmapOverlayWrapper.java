/*
 * Restart lambda for SmileyPicture: it replays the captured modifier, click callback and bitmap
 * with the given composer.
 */
package smiley;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapOverlayWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Bitmap bitmap;
    public final int flags;

    public BitmapOverlayWrapper(Modifier modifier, Function0 onClick, Bitmap bitmap, int flags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.bitmap = bitmap;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get bit 1 set to force the call and go through updateChangedFlags; the
        // second invoke argument is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SmileyViewKtKt.SmileyPicture(this.modifier, this.onClick, this.bitmap, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
