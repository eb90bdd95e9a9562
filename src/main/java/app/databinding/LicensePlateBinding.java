/*
 * Binds a license plate view: a linear layout holding a country prefix text and the plate text.
 * inflate builds the layout from resources and then calls bind, which finds both texts by id and
 * fails on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_license_plate: the country band and the plate text. */
public final class LicensePlateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countryPrefixText;

  @NonNull
  public final TextView plateText;

  public LicensePlateBinding(@NonNull LinearLayout rootView, @NonNull TextView countryPrefixText,
      @NonNull TextView plateText) {
    this.rootView = rootView;
    this.countryPrefixText = countryPrefixText;
    this.plateText = plateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToParent false lets the parent supply layout
    // params for the root's layout attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.view_license_plate, parent, false);
    // The view is added only when asked and only when a parent exists; with a null parent,
    // attachToParent true is silently ignored.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static LicensePlateBinding bind(@NonNull View rootView) {
    int id = R.id.countryPrefixText;
    TextView countryPrefixText = ViewBindings.findChildViewById(rootView, id);
    if (countryPrefixText == null) {
      throw missing(rootView, id);
    }
    id = R.id.plateText;
    TextView plateText = ViewBindings.findChildViewById(rootView, id);
    if (plateText == null) {
      throw missing(rootView, id);
    }
    // Casting requires the layout's root to be a LinearLayout; otherwise ClassCastException is
    // thrown.
    return new LicensePlateBinding((LinearLayout) rootView, countryPrefixText, plateText);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
