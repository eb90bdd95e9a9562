/*
 * Holds a ConstraintLayout root with two ComposeView hosts for Compose content. The constructor
 * stores the three views as given, and getRoot returns the root. No lookup or inflation happens
 * here, so the caller must supply views from the matching layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposePairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView firstCompose;

  @NonNull
  public final ComposeView secondCompose;

  public ComposePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView firstCompose, @NonNull ComposeView secondCompose) {
    this.rootView = rootView;
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
