/*
 * Holds direct references to the views of an app bar: an AppBarLayout root, an action menu and a
 * title text. The constructor only stores what it is given, and getRoot hands back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionMenuView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ActionMenuView actionMenu;

  @NonNull
  public final TextView titleText;

  public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull ActionMenuView actionMenu,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
