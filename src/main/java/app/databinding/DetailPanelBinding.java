/*
 * Collects a panel's views: a root ConstraintLayout, a title, an icon, a MultiButton, a content
 * ConstraintLayout, label and value texts and two ImageButtons. The constructor stores each once,
 * and getRoot hands back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MultiButton actionButton;

    /**
     * A second ConstraintLayout besides rootLayout; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    /**
     * Nine arguments, several sharing a type: title, label and value are all TextViews and left
     * and right are both ImageButtons, so a swapped argument compiles and only shows up as wrong
     * views at runtime.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull MultiButton actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText,
            @NonNull TextView valueText, @NonNull ImageButton leftButton,
            @NonNull ImageButton rightButton) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
