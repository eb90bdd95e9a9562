/*
 * A Function1 that shows each received Bitmap in the secondIcon view of a SplitButtonsBinding.
 */
package app.solvotix.ui2;

import android.graphics.Bitmap;

import app.databinding.SplitButtonsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BitmapPreviewConsumer implements Function1<Bitmap, Unit> {
    public final SplitButtonsBinding binding;

    public BitmapPreviewConsumer(SplitButtonsBinding splitButtonsBinding) {
        this.binding = splitButtonsBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Bitmap bitmap) {
        // Runs once per delivered bitmap, replacing the previous image. A null bitmap clears the
        // ImageView.
        this.binding.secondIcon.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
