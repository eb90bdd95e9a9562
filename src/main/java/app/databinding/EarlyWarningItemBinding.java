/*
 * Holds the views of one early-warning row under a relative-layout root: left and right icons,
 * title and subtitle texts, a divider, a dot indicator, a nested right-hand relative layout and a
 * Compose host view. The constructor stores each given view in a final field and getRoot returns
 * the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.EarlyWarningDotView;

public final class EarlyWarningItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EarlyWarningDotView earlyWarningDot;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Has the same type as rootView, but getRoot returns only rootView.
   */
  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * A ComposeView lets Jetpack Compose content be set inside this otherwise view-based row.
   */
  @NonNull
  public final ComposeView composeView;

  public EarlyWarningItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView leftIcon,
      @NonNull final View divider, @NonNull final TextView titleText,
      @NonNull final EarlyWarningDotView earlyWarningDot, @NonNull final ImageView rightIcon,
      @NonNull final TextView subtitleText, @NonNull final RelativeLayout rightLayout,
      @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.earlyWarningDot = earlyWarningDot;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.rightLayout = rightLayout;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
