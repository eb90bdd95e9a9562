/*
 * Pairs a night-mode image view with a ComposeView under one night-mode ConstraintLayout root,
 * exposing each as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;

public final class ComposeImageBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    @NonNull
    public final NightmodeImageView imageView;

    /**
     * A ComposeView shows nothing until setContent is called on it, so callers fill this host
     * after creating the binding.
     */
    @NonNull
    public final ComposeView composeHost;

    public ComposeImageBinding(@NonNull NightmodeConstraintLayout rootView,
            @NonNull NightmodeImageView imageView, @NonNull ComposeView composeHost) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.composeHost = composeHost;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
