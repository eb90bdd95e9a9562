/*
 * Holds values computed from Resources on first access and cached after that; the float getter
 * unboxes one of them.
 */
package app.main.ui;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui2.DimensionOrActionProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily resolved values derived from {@link Resources}.
 */
@StabilityInferred(parameters = 0)
public final class ResourceDimens {

    public final Lazy windowSize;
    public final Lazy scaleFactor;
    public final Lazy density;

    public ResourceDimens(Resources res) {
        windowSize = LazyKt.lazy(
                new androidx.window.embedding.w0_2(res, 2)
        );
        scaleFactor = LazyKt.lazy(
                () -> res.getDimension(rge.tech.usuarios.R.dimen.footer_height_without_border)
        );
        density = LazyKt.lazy(
                new DimensionOrActionProvider(res, 1)
        );
        // This value is built but not stored, so nothing here can read it.
        LazyKt.lazy(new androidx.compose.foundation.text.selection.k(res, 4));
    }

    /**
     * Returns the footer height dimension in pixels, computed on the first call; the Number cast
     * unboxes the lazy's Float.
     */
    public float getScaleFactor() {
        return ((Number) scaleFactor.getValue()).floatValue();
    }
}
