/*
 * Gives typed access to an input row. The row is a linear layout root holding a label, hint and
 * description texts, an edit text, start and end icons, a country flag text with a button named
 * for opening a country list, and two night-mode views. bind finds each child by id in a fixed
 * order and fails fast on the first one that is absent. It then casts the root and hands
 * everything to the constructor, and getRoot returns the root from that call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.views.nightmode.NightmodeEditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout input: the root and the views its users read. */
public final class InputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countryFlagText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final NightmodeView divider;

  @NonNull
  public final NightmodeEditText editTextView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final NightmodeView nightmodeView;

  @NonNull
  public final Button openCountryListButton;

  @NonNull
  public final NightmodeImageView startIcon;

  /**
   * Stores each view as given, without checking it; bind is the path that checks every view is
   * present.
   */
  public InputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryFlagText,
      @NonNull TextView descriptionText,
      @NonNull NightmodeView divider,
      @NonNull NightmodeEditText editTextView,
      @NonNull ImageView endIcon,
      @NonNull TextView hintText,
      @NonNull ConstraintLayout inputLayout,
      @NonNull TextView label,
      @NonNull NightmodeView nightmodeView,
      @NonNull Button openCountryListButton,
      @NonNull NightmodeImageView startIcon) {
    this.rootView = rootView;
    this.countryFlagText = countryFlagText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.editTextView = editTextView;
    this.endIcon = endIcon;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.label = label;
    this.nightmodeView = nightmodeView;
    this.openCountryListButton = openCountryListButton;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when a view is absent, missing can name
    // exactly the id that failed.
    int id;
    id = R.id.countryFlagText;
    // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
    // view has this id. The declared type is not checked there, so a view of another class
    // surfaces as ClassCastException at this assignment.
    TextView countryFlagText = ViewBindings.findChildViewById(rootView, id);
    if (countryFlagText == null) {
      // Throwing at the first absent view means the later ids are not checked, and the message
      // names only this one.
      throw missing(rootView, id);
    }
    id = R.id.descriptionText;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw missing(rootView, id);
    }
    id = R.id.divider;
    NightmodeView divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw missing(rootView, id);
    }
    id = R.id.editTextView;
    NightmodeEditText editTextView = ViewBindings.findChildViewById(rootView, id);
    if (editTextView == null) {
      throw missing(rootView, id);
    }
    id = R.id.endIcon;
    ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
    if (endIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.hintText;
    TextView hintText = ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      throw missing(rootView, id);
    }
    id = R.id.inputLayout;
    ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      throw missing(rootView, id);
    }
    id = R.id.nightmodeView;
    NightmodeView nightmodeView = ViewBindings.findChildViewById(rootView, id);
    if (nightmodeView == null) {
      throw missing(rootView, id);
    }
    id = R.id.openCountryListButton;
    Button openCountryListButton = ViewBindings.findChildViewById(rootView, id);
    if (openCountryListButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.startIcon;
    NightmodeImageView startIcon = ViewBindings.findChildViewById(rootView, id);
    if (startIcon == null) {
      throw missing(rootView, id);
    }
    // The cast requires the layout's root to be a LinearLayout. Any other root throws
    // ClassCastException here, after all eleven children were found.
    return new InputBinding((LinearLayout) rootView, countryFlagText, descriptionText, divider, editTextView, endIcon, hintText, inputLayout, label, nightmodeView, openCountryListButton, startIcon);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message shows a readable id rather than a number.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
