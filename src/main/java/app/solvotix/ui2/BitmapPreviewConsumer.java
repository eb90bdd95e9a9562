package app.solvotix.ui2;

import android.graphics.Bitmap;

import app.databinding.SplitButtonsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BitmapPreviewConsumer implements Function1 {
    public final SplitButtonsBinding binding;

    public BitmapPreviewConsumer(SplitButtonsBinding splitButtonsBinding) {
        this.binding = splitButtonsBinding;
    }

    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        this.binding.secondIcon.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
