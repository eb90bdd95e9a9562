/*
 * Groups the fourteen views of a panel under a coordinator-layout root so callers reach each one
 * through a typed field rather than a lookup. The constructor only stores its arguments and
 * neither inflates nor checks them. Whoever builds the binding must therefore pass views that
 * belong to the same inflated hierarchy. getRoot returns the coordinator layout, which is the view
 * to attach or set as content.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class PanelLayoutBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    /**
     * closeButton, actionButton and footerButton all share the MultiButton type and sit second,
     * tenth and last in the constructor, so a swap at the call site still compiles.
     */
    @NonNull
    public final MultiButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NightmodeConstraintLayout nightModeLayout;

    @NonNull
    public final NightmodeImageView iconImage;

    /**
     * divider and bottomDivider are plain Views, told apart only by their positions in the
     * constructor, sixth and thirteenth.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * titleText and subtitleText share one type and are passed eighth and ninth, so their order is
     * held only by position.
     */
    @NonNull
    public final NightmodeTextView titleText;

    @NonNull
    public final NightmodeTextView subtitleText;

    @NonNull
    public final MultiButton actionButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NightmodeLinearLayout nightModeContainer;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MultiButton footerButton;

    public PanelLayoutBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MultiButton closeButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull NightmodeConstraintLayout nightModeLayout,
            @NonNull NightmodeImageView iconImage,
            @NonNull View divider,
            @NonNull LinearLayout linearContainer,
            @NonNull NightmodeTextView titleText,
            @NonNull NightmodeTextView subtitleText,
            @NonNull MultiButton actionButton,
            @NonNull NestedScrollView scrollView,
            @NonNull NightmodeLinearLayout nightModeContainer,
            @NonNull View bottomDivider,
            @NonNull MultiButton footerButton
    ) {
        // rootView is stored as root, the field getRoot returns.
        this.root = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.nightModeLayout = nightModeLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.nightModeContainer = nightModeContainer;
        this.bottomDivider = bottomDivider;
        this.footerButton = footerButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
