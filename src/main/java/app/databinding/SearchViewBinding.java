/*
 * Holds typed references to the views of a search layout: a root constraint layout, two image
 * views, top and bottom panels and a text field. The constructor sets all six once, and each is
 * marked non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.views.ImageViewWithHoverModeAlpha;
import nl.talririx.views.nightmode.NightmodeEditText;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final ImageViewWithHoverModeAlpha primaryImage;

  @NonNull
  public final NightmodeConstraintLayout topPanel;

  @NonNull
  public final NightmodeConstraintLayout bottomPanel;

  @NonNull
  public final ImageViewWithHoverModeAlpha secondaryImage;

  @NonNull
  public final NightmodeEditText searchField;

  public SearchViewBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull ImageViewWithHoverModeAlpha primaryImage,
      @NonNull NightmodeConstraintLayout topPanel, @NonNull NightmodeConstraintLayout bottomPanel,
      @NonNull ImageViewWithHoverModeAlpha secondaryImage, @NonNull NightmodeEditText searchField) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.secondaryImage = secondaryImage;
    this.searchField = searchField;
  }

  /**
   * Returns the same root layout the constructor stored, typed as a plain View so callers of the
   * ViewBinding interface can attach the whole hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
