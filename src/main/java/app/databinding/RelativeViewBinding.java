/*
 * Pairs a night-mode RelativeLayout root with one NightmodeView, both stored once as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeView;

public final class RelativeViewBinding implements ViewBinding {
    @NonNull
    public final NightmodeRelativeLayout rootLayout;

    /**
     * The one child view exposed here; getRoot never returns it.
     */
    @NonNull
    public final NightmodeView overlayView;

    public RelativeViewBinding(@NonNull NightmodeRelativeLayout rootView,
            @NonNull NightmodeView overlayView) {
        this.rootLayout = rootView;
        this.overlayView = overlayView;
    }

    /**
     * Returns rootLayout, the constructor's rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
