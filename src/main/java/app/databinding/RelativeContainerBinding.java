/*
 * Pairs a NightmodeLinearLayout root with a RelativeLayout exposed as relativeContainer. getRoot
 * returns the outer layout, not the relative one, and both references are final once the
 * constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

/**
 * A relative layout container with nightmode support.
 */
public final class RelativeContainerBinding implements ViewBinding {
    @NonNull public final NightmodeLinearLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final RelativeLayout relativeContainer;

    public RelativeContainerBinding(@NonNull NightmodeLinearLayout root, @NonNull RelativeLayout relativeContainer) {
        this.root = root;
        this.relativeContainer = relativeContainer;
    }

}
