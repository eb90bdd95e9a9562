/*
 * Holds a night-mode LinearLayout root, a Material AppBarLayout, an AppCompat Toolbar, a title
 * TextView and a ComposeView, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

public final class ToolbarScreenBinding implements ViewBinding {
    @NonNull
    public final NightmodeLinearLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A ComposeView renders only after setContent is called on it.
     */
    @NonNull
    public final ComposeView composeHost;

    /**
     * An androidx Toolbar; it acts as the action bar only if an activity passes it to
     * setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    public ToolbarScreenBinding(@NonNull NightmodeLinearLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ComposeView composeHost,
            @NonNull Toolbar toolbar, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.composeHost = composeHost;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
