/*
 * Groups the views of a button panel, which are two MultiButtons beside three nested panel
 * bindings, under a ConstraintLayout root. Nothing here inflates or looks up views. A caller
 * builds the nested bindings first and passes them, with the buttons, to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final MultiButton secondButton;

  /**
   * Nested panels are held as binding objects rather than as views, so their views are reached
   * through each binding's own fields or its getRoot.
   */
  @NonNull
  public final FirstPanelBinding firstPanel;

  @NonNull
  public final SecondPanelBinding secondPanel;

  @NonNull
  public final ThirdPanelBinding thirdPanel;

  public ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiButton firstButton, @NonNull MultiButton secondButton,
      @NonNull FirstPanelBinding firstPanel, @NonNull SecondPanelBinding secondPanel,
      @NonNull ThirdPanelBinding thirdPanel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
