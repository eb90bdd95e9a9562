/*
 * Holds the footer's views in final fields the constructor sets once. These are two tab buttons,
 * each with its own text field, the container, the menu and settings images, and a top edge view.
 * The root is typed View, matching getRoot's return.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Each tab is a LinearLayout with a separate TextView field, so a tab's label can be changed
   * without searching the layout's children.
   */
  @NonNull
  public final LinearLayout dashboardTabButton;

  @NonNull
  public final TextView dashboardTabButtonText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ImageView hamburgerMenu;

  @NonNull
  public final LinearLayout mapTabButton;

  @NonNull
  public final TextView mapTabButtonText;

  @NonNull
  public final ImageView settings;

  /**
   * The top edge is a plain View, so only View methods such as visibility or background apply to
   * it.
   */
  @NonNull
  public final View topSide;

  public FooterBinding(@NonNull View rootView,
      @NonNull LinearLayout dashboardTabButton,
      @NonNull TextView dashboardTabButtonText,
      @NonNull LinearLayout footerContainer,
      @NonNull ImageView hamburgerMenu,
      @NonNull LinearLayout mapTabButton,
      @NonNull TextView mapTabButtonText,
      @NonNull ImageView settings,
      @NonNull View topSide) {
    this.rootView = rootView;
    this.dashboardTabButton = dashboardTabButton;
    this.dashboardTabButtonText = dashboardTabButtonText;
    this.footerContainer = footerContainer;
    this.hamburgerMenu = hamburgerMenu;
    this.mapTabButton = mapTabButton;
    this.mapTabButtonText = mapTabButtonText;
    this.settings = settings;
    this.topSide = topSide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
