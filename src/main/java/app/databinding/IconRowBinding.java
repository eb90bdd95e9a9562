/*
 * Holds typed references to a row layout: a content ConstraintLayout, four icons, a divider, and
 * title and subtitle texts, under a ConstraintLayout root that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Both ConstraintLayout parameters come first, rootView then contentLayout, and the divider sits
   * between iconSecond and iconThird, so positional calls must follow this exact list rather than
   * the field order. Every argument is stored without a check.
   */
  public IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull View divider,
      @NonNull ImageView iconThird, @NonNull ImageView iconFourth, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.divider = divider;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
