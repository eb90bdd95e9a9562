/*
 * Holds a NightmodeLinearLayout root and a single ConstraintLayout container inside it. The
 * constructor stores both, and getRoot returns the outer layout, so content meant for the inner
 * layout must go through the container field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

public final class LinearContainerBinding2 implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  public LinearContainerBinding2(@NonNull NightmodeLinearLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
