/*
 * Describes a row built from nested LinearLayouts: a label, an icon in its own container, a value
 * text in another container, a chevron image and a divider. The constructor keeps each reference,
 * and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rowContainer is a separate field from rootView. Changing one affects the other only if the
   * caller passed the same object for both.
   */
  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final View divider;

  public InfoRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer,
      @NonNull TextView labelText, @NonNull LinearLayout iconContainer,
      @NonNull ImageView iconImage, @NonNull LinearLayout valueContainer,
      @NonNull TextView valueText, @NonNull ImageView chevronImage, @NonNull View divider) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.labelText = labelText;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
    this.valueContainer = valueContainer;
    this.valueText = valueText;
    this.chevronImage = chevronImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
