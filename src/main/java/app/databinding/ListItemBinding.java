/*
 * Holds typed references to a list row: three FrameLayouts, two CircleBackgroundImageViews, an
 * icon, a checkbox, a MultiButton, a LinearLayout, a divider and two texts, under a
 * ConstraintLayout root. The constructor stores them as given and getRoot returns the root; no row
 * state is kept here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.CircleBackgroundImageView;
import nl.talririx.views.nightmode.NightmodeCheckBox;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleBackgroundImageView circleImageFirst;

  @NonNull
  public final CircleBackgroundImageView circleImageSecond;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final MultiButton button;

  @NonNull
  public final NightmodeCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView titleText;

  /**
   * Fourteen parameters in an order unlike the field order. The three FrameLayouts (frame,
   * frameSecond, frameThird) and the two CircleBackgroundImageViews are separated by other types,
   * so a positional mix-up within either group compiles unnoticed.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frame,
      @NonNull MultiButton button, @NonNull View divider, @NonNull NightmodeCheckBox checkBox,
      @NonNull LinearLayout linearLayout, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull CircleBackgroundImageView circleImageFirst, @NonNull FrameLayout frameSecond,
      @NonNull CircleBackgroundImageView circleImageSecond, @NonNull FrameLayout frameThird,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.button = button;
    this.divider = divider;
    this.checkBox = checkBox;
    this.linearLayout = linearLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.circleImageFirst = circleImageFirst;
    this.frameSecond = frameSecond;
    this.circleImageSecond = circleImageSecond;
    this.frameThird = frameThird;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
