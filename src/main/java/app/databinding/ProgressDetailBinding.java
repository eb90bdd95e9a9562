/*
 * Holds a ConstraintLayout root with a title, a subtitle and a ProgressCircleView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.ProgressCircleView;

/**
 * A detail view with a title, subtitle, and progress ring.
 */
public final class ProgressDetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final ProgressCircleView progressCircle;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    /**
     * titleText and subtitleText share the type TextView, so swapping those two arguments compiles
     * and puts each string into the other's view. The progress ring comes last.
     */
    public ProgressDetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ProgressCircleView progressCircle) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressCircle = progressCircle;
    }

}
