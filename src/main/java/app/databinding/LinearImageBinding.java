/*
 * Keeps a night-mode LinearLayout root and an inner LinearLayout as final fields, built from the
 * constructor's first and third arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class LinearImageBinding implements ViewBinding {
    @NonNull
    public final NightmodeLinearLayout rootLayout;

    /**
     * Third constructor argument; a plain LinearLayout, unlike the night-mode root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    public LinearImageBinding(@NonNull NightmodeLinearLayout rootView, @NonNull ImageView extraIcon,
            @NonNull LinearLayout contentLayout, @NonNull NightmodeTextView extraText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
    }

    /**
     * getRoot returns the outer night-mode layout, never contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
