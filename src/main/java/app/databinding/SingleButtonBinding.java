package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

/**
 * A minimal view with a single button.
 */
public final class SingleButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * getRoot returns the constraint layout. The button is a separate field, and both are set once
     * and never reassigned.
     */
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final MultiButton button;

    /** The button, as the error states name it. */
    @NonNull public MultiButton getRetryButton() { return button; }

    public SingleButtonBinding(@NonNull ConstraintLayout root, @NonNull MultiButton button) {
        this.root = root;
        this.button = button;
    }

  /** Looks up the views of layout single_button by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.button;
    MultiButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw missing(rootView, id);
    }
    return new SingleButtonBinding((ConstraintLayout) rootView, button);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
