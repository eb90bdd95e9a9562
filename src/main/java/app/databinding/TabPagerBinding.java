/*
 * Inflates the fragment_trip_logging_main layout and binds its tab layout, ViewPager2, title text
 * and content layout under a constraint-layout root. inflate creates the tree detached, adds it to
 * the parent only when asked and when a parent exists, then calls bind. bind checks the four ids
 * in a fixed order and throws NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import rge.tech.usuarios.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public TabPagerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TabLayout tabLayout,
      @NonNull final ViewPager2 viewPager, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_logging_main, parent, false);
    // Both conditions are needed, so a call with attachToParent true and a null parent skips
    // attaching instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // The tab layout is looked up under the id talveRaTabBar, even though its field is named
    // tabLayout.
    int id = R.id.talveRaTabBar;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.contentLayout;
          ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
          if (contentLayout != null) {
            // The cast requires the layout's root to be a ConstraintLayout, and it runs only after
            // all four lookups succeed.
            return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, viewPager, titleText, contentLayout);
          }
        }
      }
    }
    // id holds the id of the failed lookup; for example, a missing titleText leaves id at
    // R.id.titleText.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
