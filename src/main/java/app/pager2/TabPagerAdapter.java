/*
 * Serves a caller-supplied list of fragments as pager pages: the page count is the list size and
 * page i is the list element at index i, so an index outside the list throws from the list.
 */
package app.pager2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Adapter that exposes a fixed list of {@link Fragment}s as pager pages.
 */
@StabilityInferred(parameters = 0)
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> items) {
        // Behavior flag 1 lets only the current page's fragment reach the resumed lifecycle state.
        super(fragmentManager, 1);
        this.fragments = (List<Fragment>) items;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
