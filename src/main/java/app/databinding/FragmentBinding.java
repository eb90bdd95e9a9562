/*
 * Holds the views of a device pairing screen: a back click area, a connect button, a problem text,
 * and the binding of an included display layout. The nested IncludedLayoutBinding is stored whole,
 * so its images are reached through fmTwoDisplayInclude rather than through fields here. getRoot
 * returns the constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding of layout fragment_talririx_device_pairing_pro_device: the root and the views its users read. */
public final class FragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers can use only View members on it.
   */
  @NonNull
  public final View backClickArea;

  @NonNull
  public final MultiButton connectButton;

  @NonNull
  public final TextView connectionProblemText;

  @NonNull
  public final IncludedLayoutBinding fmTwoDisplayInclude;


  public FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backClickArea,
      @NonNull MultiButton connectButton,
      @NonNull TextView connectionProblemText,
      @NonNull IncludedLayoutBinding fmTwoDisplayInclude) {
    this.rootView = rootView;
    this.backClickArea = backClickArea;
    this.connectButton = connectButton;
    this.connectionProblemText = connectionProblemText;
    this.fmTwoDisplayInclude = fmTwoDisplayInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
