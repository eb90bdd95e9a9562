/*
 * Holds the base bottom sheet's views in final fields filled once by the constructor. Three of
 * them are bindings of included layouts, the header, the search header and the route placeholder,
 * whose own views are reached through them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout base_bottom_sheet: the root and the views its users read. */
public final class BaseBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bottomSheetShadowComposeView;

  @NonNull
  public final RecyclerView bottomsheetContent;

  /**
   * The guideline is typed as a plain View, so only View methods reach it without a cast.
   */
  @NonNull
  public final View headerGuideline;

  /**
   * Nested bindings: the report button and speeds host sit inside headerInclude, and the search
   * field inside headerSearchInclude.
   */
  @NonNull
  public final BottomSheetHeaderBinding headerInclude;

  @NonNull
  public final BottomSheetSearchHeaderBinding headerSearchInclude;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SearchRoutePlaceholderBinding searchRoutePlaceholder;

  /**
   * The search shadow is held as a LinearLayout rather than a bare View, so its children can be
   * reached through it.
   */
  @NonNull
  public final LinearLayout searchShadow;

  public BaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomSheetShadowComposeView,
      @NonNull RecyclerView bottomsheetContent,
      @NonNull View headerGuideline,
      @NonNull BottomSheetHeaderBinding headerInclude,
      @NonNull BottomSheetSearchHeaderBinding headerSearchInclude,
      @NonNull NestedScrollView scroll,
      @NonNull SearchRoutePlaceholderBinding searchRoutePlaceholder,
      @NonNull LinearLayout searchShadow) {
    this.rootView = rootView;
    this.bottomSheetShadowComposeView = bottomSheetShadowComposeView;
    this.bottomsheetContent = bottomsheetContent;
    this.headerGuideline = headerGuideline;
    this.headerInclude = headerInclude;
    this.headerSearchInclude = headerSearchInclude;
    this.scroll = scroll;
    this.searchRoutePlaceholder = searchRoutePlaceholder;
    this.searchShadow = searchShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared to return View even though the field is a ConstraintLayout, so callers that need
    // the layout type must cast.
    return rootView;
  }
}
