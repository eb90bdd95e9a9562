/*
 * Holds typed references to a card row: a CardView, an icon, a CircleBackgroundImageView, a
 * FrameLayout, an inner ConstraintLayout and two TextViews, alongside a ConstraintLayout root that
 * getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.CircleBackgroundImageView;

public final class CircleCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircleBackgroundImageView circleImage;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final TextView titleText;

  /**
   * The first five parameters follow the same order as CircleCardBinding's constructor, but this
   * one ends with layout and titleSecond. Both ConstraintLayout parameters, rootView and layout,
   * have the same type, so mixing them up compiles.
   */
  public CircleCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView card, @NonNull CircleBackgroundImageView circleImage, @NonNull
      TextView titleText, @NonNull FrameLayout frame, @NonNull ConstraintLayout layout,
      @NonNull TextView titleSecond) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.circleImage = circleImage;
    this.titleText = titleText;
    this.frame = frame;
    this.layout = layout;
    this.titleSecond = titleSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
