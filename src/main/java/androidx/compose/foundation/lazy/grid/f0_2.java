/*
 * Single-argument callback with two bodies chosen by tag a. Tag 0 forwards a cache window and a
 * list to a LazyGridState.Companion method. Any other tag moves the main activity's route pager to
 * the page of the given route.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.databinding.PagerScreenBinding;

import data.routes.Route;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

import kotlin.Unit;

public final class f0_2 implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b;

    public f0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return ((LazyGridState.Companion) null).d((LazyLayoutCacheWindow) this.b, (List) obj);
            default:
                MainActivity activity = (MainActivity) this.b;
                Route route = (Route) obj;
                int i = MainActivity.TAG_NONE;
                // Nothing happens for a null route, nor for a missing routes state, a missing
                // routes list, or a route that is not found in that list.
                if (route != null) {
                    MainViewModel.RoutesState value = (MainViewModel.RoutesState) activity.currentState().routesState.getValue();
                    if (value == null) {
                        return Unit.INSTANCE;
                    }
                    List<Route> routes = value.routes;
                    if (routes == null) {
                        return Unit.INSTANCE;
                    }
                    // indexOf returns -1 when the route is absent, and that is mapped to null so
                    // one check covers it. For example, a route at position 2 gives index 2, while
                    // an absent route gives -1 and an early return.
                    int indexOf = routes.indexOf(route);
                    Integer index = indexOf;
                    if (indexOf < 0) {
                        index = null;
                    }
                    if (index == null) {
                        return Unit.INSTANCE;
                    }
                    int intValue = index;
                    ViewPager2 viewPager2 = ((PagerScreenBinding) activity.getBinding()).drawerBinding.pager;
                    // The page is set only when it differs from the current one, so the page
                    // already shown is not selected again.
                    if (viewPager2.getCurrentItem() != intValue) {
                        viewPager2.setCurrentItem(intValue);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
