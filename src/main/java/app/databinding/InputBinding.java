package app.databinding;

import android.view.View;
import android.widget.Button;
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
  public final FrameLayout nightmodeView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout editTextView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final Button openCountryListButton;

  @NonNull
  public final TextView countryFlagText;

  public InputBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nightmodeView,
      @NonNull TextView label,
      @NonNull FrameLayout editTextView,
      @NonNull TextView hintText,
      @NonNull ImageView startIcon,
      @NonNull TextView descriptionText,
      @NonNull View divider,
      @NonNull FrameLayout inputLayout,
      @NonNull ImageView endIcon,
      @NonNull Button openCountryListButton,
      @NonNull TextView countryFlagText) {
    this.rootView = rootView;
    this.nightmodeView = nightmodeView;
    this.label = label;
    this.editTextView = editTextView;
    this.hintText = hintText;
    this.startIcon = startIcon;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.inputLayout = inputLayout;
    this.endIcon = endIcon;
    this.openCountryListButton = openCountryListButton;
    this.countryFlagText = countryFlagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nightmodeView;
    FrameLayout nightmodeView = ViewBindings.findChildViewById(rootView, id);
    if (nightmodeView == null) {
      throw missing(rootView, id);
    }
    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      throw missing(rootView, id);
    }
    id = R.id.editTextView;
    FrameLayout editTextView = ViewBindings.findChildViewById(rootView, id);
    if (editTextView == null) {
      throw missing(rootView, id);
    }
    id = R.id.hintText;
    TextView hintText = ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      throw missing(rootView, id);
    }
    id = R.id.startIcon;
    ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
    if (startIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.descriptionText;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw missing(rootView, id);
    }
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw missing(rootView, id);
    }
    id = R.id.inputLayout;
    FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.endIcon;
    ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
    if (endIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.openCountryListButton;
    Button openCountryListButton = ViewBindings.findChildViewById(rootView, id);
    if (openCountryListButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.countryFlagText;
    TextView countryFlagText = ViewBindings.findChildViewById(rootView, id);
    if (countryFlagText == null) {
      throw missing(rootView, id);
    }
    return new InputBinding((LinearLayout) rootView, nightmodeView, label, editTextView, hintText, startIcon, descriptionText, divider, inputLayout, endIcon, openCountryListButton, countryFlagText);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
