/*
 * Holds a screen built from a NightmodeConstraintLayout root with a toolbar, a title text, an
 * inner content container, two CoordinatorLayouts and two FragmentContainerViews. The constructor
 * stores every view once, and getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.views.NightmodeToolbar;

public final class ToolbarFragmentBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  /**
   * A FragmentContainerView is the view a FragmentManager places fragments into, and fragment
   * transactions reach it through its view id.
   */
  @NonNull
  public final FragmentContainerView mainFragment;

  @NonNull
  public final CoordinatorLayout secondaryCoordinator;

  @NonNull
  public final NightmodeToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FragmentContainerView secondaryFragment;

  @NonNull
  public final NightmodeConstraintLayout contentContainer;

  /**
   * Two CoordinatorLayouts, two FragmentContainerViews and two NightmodeConstraintLayouts share
   * types, so swapped arguments compile; follow the declared order.
   */
  public ToolbarFragmentBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull CoordinatorLayout mainCoordinator, @NonNull FragmentContainerView mainFragment,
      @NonNull CoordinatorLayout secondaryCoordinator, @NonNull NightmodeToolbar toolbar,
      @NonNull TextView titleText, @NonNull FragmentContainerView secondaryFragment,
      @NonNull NightmodeConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.mainCoordinator = mainCoordinator;
    this.mainFragment = mainFragment;
    this.secondaryCoordinator = secondaryCoordinator;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.secondaryFragment = secondaryFragment;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
