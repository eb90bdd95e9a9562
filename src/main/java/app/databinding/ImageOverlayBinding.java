/*
 * Holds a ConstraintLayout root, a plain ImageView and a NightmodeImageView, each stored once in a
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A plain ImageView, separate from the night-mode nightImage below.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NightmodeImageView nightImage;

    public ImageOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull NightmodeImageView nightImage) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.nightImage = nightImage;
    }

    /**
     * Returns the rootView argument; the two image views are reached only through their fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
