/*
 * Wraps a single night-mode ConstraintLayout so it can be handled as a ViewBinding with no child
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

public final class SimpleRootBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    public SimpleRootBinding(@NonNull NightmodeConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    /**
     * Returns that same layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
