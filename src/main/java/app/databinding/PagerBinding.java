/*
 * Holds a ViewPager2 and a PageIndicatorView2 under a ConstraintLayout root. This class only keeps
 * the references and does not connect the indicator to the pager's page changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView2;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final PageIndicatorView2 pageIndicator;

  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull PageIndicatorView2 pageIndicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
