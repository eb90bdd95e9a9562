/*
 * Holds one large screen rooted in a ConstraintLayout: many ComposeViews, two CoordinatorLayouts,
 * a NonSwipeableViewPager, plain banner and footer views, and four nested bindings. Five fields
 * are nullable, so code that reads optionalView or optionalComposeA to optionalComposeD must check
 * for null first. The remaining fields are declared non-null. The constructor takes twenty-four
 * arguments, in an order unrelated to the field order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.NonSwipeableViewPager;

/**
 * A screen with compose views, included bindings and a non-swipeable pager.
 * Views marked nullable are absent in some layout variants.
 */
public final class PagerScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final ComposeView composeD;
    @NonNull public final ComposeView composeH;
    @NonNull public final ComposeView composeB;
    @NonNull public final ComposeView composeC;
    @NonNull public final ComposeView composeG;
    @NonNull public final ComposeView composeI;
    @NonNull public final View footerView;
    @NonNull public final ComposeView composeF;
    @NonNull public final InfoRowBinding sideBinding;
    @NonNull public final CoordinatorLayout coordinatorA;
    @NonNull public final AbstractStringBase bottomBinding;
    @NonNull public final CoordinatorLayout coordinatorB;
    @NonNull public final View bannerView;
    @NonNull public final NonSwipeableViewPager pager;
    @NonNull public final ComposeView composeE;
    @NonNull public final MainPageBinding headerBinding;
    @NonNull public final ComposeView composeTop;

    /**
     * Each optional field is filled straight from its nullable parameter, so a null passed in is
     * stored as is and only surfaces when the field is dereferenced.
     */
    @Nullable
    public final ComposeView optionalComposeD;
    @Nullable
    public final ComposeView optionalComposeB;
    @NonNull
    public final RouteOverviewBinding drawerBinding;
    @Nullable
    public final ComposeView optionalComposeA;
    @Nullable
    public final ComposeView optionalComposeC;
    @Nullable
    public final View optionalView;

    /**
     * Thirteen parameters are ComposeView, four of them optional, so the compiler cannot catch two
     * of them swapped; match each argument to its parameter name. For example, passing composeC
     * where composeB is expected, and the reverse, compiles and leaves each field holding the
     * other's view. The same risk applies to the three View parameters.
     */
    public PagerScreenBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeTop, @NonNull MainPageBinding headerBinding, @NonNull CoordinatorLayout coordinatorA, @Nullable View optionalView, @NonNull ComposeView composeB, @NonNull ComposeView composeC, @NonNull ComposeView composeD, @Nullable ComposeView optionalComposeA, @NonNull ComposeView composeE, @NonNull CoordinatorLayout coordinatorB, @NonNull View bannerView, @NonNull AbstractStringBase bottomBinding, @NonNull InfoRowBinding sideBinding, @Nullable ComposeView optionalComposeB, @NonNull ComposeView composeF, @Nullable ComposeView optionalComposeC, @NonNull RouteOverviewBinding drawerBinding, @NonNull View footerView, @NonNull ComposeView composeG, @Nullable ComposeView optionalComposeD, @NonNull ComposeView composeH, @NonNull ComposeView composeI, @NonNull NonSwipeableViewPager pager) {
        this.root = root;
        this.composeTop = composeTop;
        this.headerBinding = headerBinding;
        this.coordinatorA = coordinatorA;
        this.optionalView = optionalView;
        this.composeB = composeB;
        this.composeC = composeC;
        this.composeD = composeD;
        this.optionalComposeA = optionalComposeA;
        this.composeE = composeE;
        this.coordinatorB = coordinatorB;
        this.bannerView = bannerView;
        this.bottomBinding = bottomBinding;
        this.sideBinding = sideBinding;
        this.optionalComposeB = optionalComposeB;
        this.composeF = composeF;
        this.optionalComposeC = optionalComposeC;
        this.drawerBinding = drawerBinding;
        this.footerView = footerView;
        this.composeG = composeG;
        this.optionalComposeD = optionalComposeD;
        this.composeH = composeH;
        this.composeI = composeI;
        this.pager = pager;
    }

}
