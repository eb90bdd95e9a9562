/*
 * Keeps the selected route in step with the route pager: each page change posts the route at that
 * index to the view model and hides the swipe hint off the first page.
 */
package app.main.ui;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.databinding.PagerScreenBinding;
import data.routes.fm.TalririxRoute;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        List<TalririxRoute> list;
        int i = MainActivity.TAG_NONE;
        MainActivity activity = this.activity;
        MainViewModel mainViewModel = activity.getViewModel();
        MainViewModel.RoutesState routesState2 = (MainViewModel.RoutesState) activity.getViewModel().routesState.getValue();
        // A missing routes state or list posts null; otherwise position indexes the list, e.g.
        // page 2 posts routes.get(2), and a position past the end throws.
        mainViewModel.selectedRoute.postValue(routesState2 != null ? (list = routesState2.routes) != null ? (TalririxRoute) list.get(position) : null : null);
        // Returning to page 0 does not show the hint again.
        if (position != 0) {
            ((PagerScreenBinding) activity.getBinding()).drawerBinding.routeSwipeHint.hide();
        }
    }
}
