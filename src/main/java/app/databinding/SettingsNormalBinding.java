/*
 * Ties one settings row to its views: a check mark, primary text, a value field, a two-choice
 * radio group and a switch. bind looks each child up by id in a fixed order and stops at the first
 * absent one, so the row layout must hold all of them even if a given row shows only some. The
 * constructor just stores what bind found, and getRoot returns the row's LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_settings_normal: one settings row. */
public final class SettingsNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final EditText valueText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioGroupItem1;

  @NonNull
  public final RadioButton radioGroupItem2;

  @NonNull
  public final SwitchCompat switchView;

  public SettingsNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMark,
      @NonNull TextView txtPrimary, @NonNull EditText valueText, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioGroupItem1, @NonNull RadioButton radioGroupItem2,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.txtPrimary = txtPrimary;
    this.valueText = valueText;
    this.radioGroup = radioGroup;
    this.radioGroupItem1 = radioGroupItem1;
    this.radioGroupItem2 = radioGroupItem2;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SettingsNormalBinding bind(@NonNull View rootView) {
    // Lookups run in field order; if both the check mark and the value field were absent, the
    // exception would name the check mark, since it is searched first.
    int id = R.id.checkMark;
    ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
    if (checkMark == null) {
      throw missing(rootView, id);
    }
    // The same local id is reused for each lookup, and each failure branch throws at once, so the
    // message reports the id that was just searched.
    id = R.id.txtPrimary;
    TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
    if (txtPrimary == null) {
      throw missing(rootView, id);
    }
    id = R.id.valueText;
    EditText valueText = ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      throw missing(rootView, id);
    }
    id = R.id.radioGroup;
    RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
    if (radioGroup == null) {
      throw missing(rootView, id);
    }
    id = R.id.radioGroupItem1;
    RadioButton radioGroupItem1 = ViewBindings.findChildViewById(rootView, id);
    if (radioGroupItem1 == null) {
      throw missing(rootView, id);
    }
    id = R.id.radioGroupItem2;
    RadioButton radioGroupItem2 = ViewBindings.findChildViewById(rootView, id);
    if (radioGroupItem2 == null) {
      throw missing(rootView, id);
    }
    id = R.id.switchView;
    SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
    if (switchView == null) {
      throw missing(rootView, id);
    }
    // The root must be a LinearLayout; bind checks only the children, so a different root type
    // fails here with ClassCastException after every child was found.
    return new SettingsNormalBinding((LinearLayout) rootView, checkMark, txtPrimary, valueText,
        radioGroup, radioGroupItem1, radioGroupItem2, switchView);
  }

  /**
   * Builds but does not throw the exception; callers throw it, so the compiler sees each failing
   * branch end there.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
