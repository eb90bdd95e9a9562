/*
 * Gathers the main screen's views into final fields that the constructor sets once, in the order
 * of its parameters, and never changes afterwards. Most fields hold plain views or Compose hosts.
 * Four hold bindings of nested layouts, so their views are reached one level down, such as the tab
 * buttons through footerInclude. Fields marked Nullable may hold null and need a check before use,
 * while the rest are declared non-null.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.NonSwipeableViewPager;

/** View binding: the root and the views its users read. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView attributionBottomSheet;

  /**
   * This is a nested binding; the sheet's list, header and search header are reached through it
   * rather than from this class.
   */
  @NonNull
  public final BaseBottomSheetBinding baseBottomSheetInclude;

  @NonNull
  public final CoordinatorLayout baseBottomSheetParentLayout;

  /**
   * This shadow is Nullable, unlike routeOverviewBottomSheetShadow further down, so reading it
   * needs a null check.
   */
  @Nullable
  public final View baseBottomSheetShadow;

  @NonNull
  public final ComposeView briviNoBottomsheet;

  @NonNull
  public final ComposeView bottomSheet;

  @NonNull
  public final ComposeView composeDialogView;

  /**
   * This host is Nullable, so setting content on it needs a null check first.
   */
  @Nullable
  public final ComposeView customWarningBottomSheet;

  @NonNull
  public final ComposeView exitDialog;

  @NonNull
  public final CoordinatorLayout extraBottomSheetsCoordinator;

  @NonNull
  public final View fade;

  @NonNull
  public final FavoriteDestinationsBottomSheetBinding favoriteDestinationsBottomSheetInclude;

  @NonNull
  public final FooterBinding footerInclude;

  /**
   * Nullable like the warning sheet above; callers must handle its absence.
   */
  @Nullable
  public final ComposeView multiFab;

  @NonNull
  public final ComposeView galsaFenComposeView;

  @Nullable
  public final ComposeView routeErrorDialog;

  @NonNull
  public final RouteOverviewBottomSheetBinding routeOverViewBottomSheetInclude;

  @NonNull
  public final View routeOverviewBottomSheetShadow;

  @NonNull
  public final ComposeView signalFullScreenComposeView;

  /**
   * Nullable as well, so code that uses it needs the same null guard.
   */
  @Nullable
  public final ComposeView testMeisterView;

  @NonNull
  public final ComposeView toastView;

  @NonNull
  public final ComposeView topAppContent;

  /**
   * The view pager is held as its own subclass type, so that subclass's methods are reachable
   * without a cast.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Takes every view already found. It does no lookup or null check itself; the annotations only
   * declare which arguments may be null.
   */
  public ActivityMainBinding(@NonNull View rootView,
      @NonNull ComposeView attributionBottomSheet,
      @NonNull BaseBottomSheetBinding baseBottomSheetInclude,
      @NonNull CoordinatorLayout baseBottomSheetParentLayout,
      @Nullable View baseBottomSheetShadow,
      @NonNull ComposeView briviNoBottomsheet,
      @NonNull ComposeView bottomSheet,
      @NonNull ComposeView composeDialogView,
      @Nullable ComposeView customWarningBottomSheet,
      @NonNull ComposeView exitDialog,
      @NonNull CoordinatorLayout extraBottomSheetsCoordinator,
      @NonNull View fade,
      @NonNull FavoriteDestinationsBottomSheetBinding favoriteDestinationsBottomSheetInclude,
      @NonNull FooterBinding footerInclude,
      @Nullable ComposeView multiFab,
      @NonNull ComposeView galsaFenComposeView,
      @Nullable ComposeView routeErrorDialog,
      @NonNull RouteOverviewBottomSheetBinding routeOverViewBottomSheetInclude,
      @NonNull View routeOverviewBottomSheetShadow,
      @NonNull ComposeView signalFullScreenComposeView,
      @Nullable ComposeView testMeisterView,
      @NonNull ComposeView toastView,
      @NonNull ComposeView topAppContent,
      @NonNull NonSwipeableViewPager viewPager) {
    // Each parameter is stored under the field of the same name, one to one, so swapping two
    // arguments of the same type would silently swap the views.
    this.rootView = rootView;
    this.attributionBottomSheet = attributionBottomSheet;
    this.baseBottomSheetInclude = baseBottomSheetInclude;
    this.baseBottomSheetParentLayout = baseBottomSheetParentLayout;
    this.baseBottomSheetShadow = baseBottomSheetShadow;
    this.briviNoBottomsheet = briviNoBottomsheet;
    this.bottomSheet = bottomSheet;
    this.composeDialogView = composeDialogView;
    this.customWarningBottomSheet = customWarningBottomSheet;
    this.exitDialog = exitDialog;
    this.extraBottomSheetsCoordinator = extraBottomSheetsCoordinator;
    this.fade = fade;
    this.favoriteDestinationsBottomSheetInclude = favoriteDestinationsBottomSheetInclude;
    this.footerInclude = footerInclude;
    this.multiFab = multiFab;
    this.galsaFenComposeView = galsaFenComposeView;
    this.routeErrorDialog = routeErrorDialog;
    this.routeOverViewBottomSheetInclude = routeOverViewBottomSheetInclude;
    this.routeOverviewBottomSheetShadow = routeOverviewBottomSheetShadow;
    this.signalFullScreenComposeView = signalFullScreenComposeView;
    this.testMeisterView = testMeisterView;
    this.toastView = toastView;
    this.topAppContent = topAppContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View, the same type as the field, so no narrowing happens here.
    return rootView;
  }
}
