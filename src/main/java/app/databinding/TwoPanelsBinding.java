/*
 * Holds a linear-layout root and a second linear layout, rightPanel, both night-mode views; the
 * constructor stores them and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

public final class TwoPanelsBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  /**
   * Has the same type as rootView, so swapping the two constructor arguments causes no compile
   * error.
   */
  @NonNull
  public final NightmodeLinearLayout rightPanel;

  public TwoPanelsBinding(@NonNull final NightmodeLinearLayout rootView,
      @NonNull final NightmodeLinearLayout rightPanel) {
    this.rootView = rootView;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
