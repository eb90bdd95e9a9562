/*
 * Keeps typed references to a card layout: a CardView, an icon, a CircleBackgroundImageView, a
 * FrameLayout and title, subtitle and detail TextViews, under a ConstraintLayout root that getRoot
 * returns.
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

public final class CircleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleBackgroundImageView circleImage;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  public CircleCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView card, @NonNull CircleBackgroundImageView circleImage, @NonNull
      TextView titleText, @NonNull FrameLayout frame, @NonNull TextView subtitleText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.circleImage = circleImage;
    this.titleText = titleText;
    this.frame = frame;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
