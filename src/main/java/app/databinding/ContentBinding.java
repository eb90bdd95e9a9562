/*
 * Keeps the views of a content layout under a ConstraintLayout root: two containers, a divider, an
 * icon and an included layout's binding. Four fields are second names. The constructor gives each
 * alias the very object passed for its counterpart, so both names always refer to the same view,
 * and state set through one shows through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IncludedLayoutBinding includedLayout;

  /** The pairing-connected screen's names for the same views: divider, firstContainer, icon, includedLayout. */
  @NonNull
  public final View closeClickArea;

  @NonNull
  public final ConstraintLayout confetti;

  @NonNull
  public final ImageView fmOneImageView;

  @NonNull
  public final IncludedLayoutBinding fmTwoDisplayInclude;

  public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull ImageView icon, @NonNull IncludedLayoutBinding includedLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.icon = icon;
    this.includedLayout = includedLayout;
    // The aliases are plain reference copies made once; secondContainer and rootView have no
    // alias.
    this.closeClickArea = divider;
    this.confetti = firstContainer;
    this.fmOneImageView = icon;
    this.fmTwoDisplayInclude = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
