/*
 * Collects a page rooted in a ConstraintLayout: a ComposeView, a RecyclerView, a NestedScrollView,
 * a divider, an action LinearLayout and three nested bindings for header, footer and toolbar
 * panel. The nested entries are binding objects rather than views, so the views they hold sit one
 * field deeper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A page with a compose view, a list, a scroll area and included bindings.
 */
public final class MainPageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final View divider;
    @NonNull public final LinearLayout actions;
    @NonNull public final ComposeView composeView;
    @NonNull public final NestedScrollView nestedScroll;
    @NonNull public final EditTextRowBinding footer;
    @NonNull public final ComposePairBinding header;
    @NonNull public final SearchBarBinding toolbarPanel;
    @NonNull public final RecyclerView recyclerView;

    /**
     * divider is typed as plain View, so it accepts any view, and a misplaced argument in that
     * position compiles. Every other parameter has its own type, so misordering them is caught by
     * the compiler.
     */
    public MainPageBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull ComposePairBinding header, @NonNull EditTextRowBinding footer, @NonNull NestedScrollView nestedScroll, @NonNull SearchBarBinding toolbarPanel, @NonNull LinearLayout actions) {
        this.root = root;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.header = header;
        this.footer = footer;
        this.nestedScroll = nestedScroll;
        this.toolbarPanel = toolbarPanel;
        this.actions = actions;
    }

}
