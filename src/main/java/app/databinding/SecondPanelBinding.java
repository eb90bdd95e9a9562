/*
 * Bundles the second panel's ConstraintLayout root with six child views as fields, among them the
 * private and business buttons, the destination and time-and-distance texts, and an
 * extra-kilometre field, so a screen can read them directly. There is no bind or inflate here: the
 * caller passes every view, already found, to the constructor, and the binding only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;

/** View binding of layout second_panel: the root and the views its users read. */
public final class SecondPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiButton businessButton;

  @NonNull
  public final NightmodeTextView destinationText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final NightmodeEditText extraKilometersEditText;

  @NonNull
  public final MultiButton privateButton;

  @NonNull
  public final NightmodeTextView timeAndDistanceText;

  public SecondPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiButton businessButton,
      @NonNull NightmodeTextView destinationText,
      @NonNull TextView errorText,
      @NonNull NightmodeEditText extraKilometersEditText,
      @NonNull MultiButton privateButton,
      @NonNull NightmodeTextView timeAndDistanceText) {
    // Fields are final and set once here, so a binding keeps pointing at the views it was built
    // with; a rebuilt layout needs a new binding.
    this.rootView = rootView;
    this.businessButton = businessButton;
    this.destinationText = destinationText;
    this.errorText = errorText;
    this.extraKilometersEditText = extraKilometersEditText;
    this.privateButton = privateButton;
    this.timeAndDistanceText = timeAndDistanceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
