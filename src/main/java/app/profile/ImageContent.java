/*
 * Composes CropScreen with the stored result callback, image and changed flags each time Compose
 * invokes it; the changed value Compose passes in is read and ignored.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ImageContent implements Function2 {
    public final Function1 onResult;
    public final ImageBitmap image;
    public final int changedFlags;

    public ImageContent(Function1 onResult, ImageBitmap imageBitmap, int changedFlags) {
        this.onResult = onResult;
        this.image = imageBitmap;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the force bit before updateChangedFlags adjusts the value, so stored flags
        // of 6 become 7 and CropScreen runs instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CropScreenKt.CropScreen(this.onResult, this.image, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
