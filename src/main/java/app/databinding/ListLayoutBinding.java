/*
 * Holds a night-mode LinearLayout root and a NightmodeRecyclerView, both set once in the
 * constructor and reached through final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.nightmode.NightmodeRecyclerView;

public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final NightmodeLinearLayout rootLayout;

    /**
     * The list view callers configure through this field; it is never the binding's root.
     */
    @NonNull
    public final NightmodeRecyclerView recyclerList;

    public ListLayoutBinding(@NonNull NightmodeLinearLayout rootView,
            @NonNull NightmodeRecyclerView recyclerList) {
        this.rootLayout = rootView;
        this.recyclerList = recyclerList;
    }

    /**
     * Returns the root layout, not the list view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
