/*
 * Holds the views of a row that combines a title, an editable text field, three icons and a
 * divider under one ConstraintLayout. Every field is final and set once in the constructor, and
 * getRoot exposes the row's root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstIcon;

  /**
   * divider is typed as a plain View, so without a cast only View methods, such as setting
   * visibility, apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  public EditTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull EditText editText, @NonNull ImageView firstIcon, @NonNull View divider,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.editText = editText;
    this.firstIcon = firstIcon;
    this.divider = divider;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
