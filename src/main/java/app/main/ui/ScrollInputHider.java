/*
 * Reacts to scrolling of the pager screen. It shifts the header toolbar up by the vertical scroll
 * and shows the header divider only while the search bar is visible and the content is scrolled.
 * It also hides the soft keyboard from the search input.
 */
package app.main.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.databinding.PagerScreenBinding;

import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Moves the header along with scrolling and hides the keyboard.
 */
public final class ScrollInputHider implements View.OnScrollChangeListener {

    public final MainActivity activity;

    public ScrollInputHider(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Android passes scrollX, scrollY and then the old pair, so dy is the current vertical scroll.
     * At dy 40 the toolbar sits at -40. The divider is VISIBLE (0) only with a visible search bar
     * and dy above 0, and GONE (8) otherwise.
     */
    @Override
    public void onScrollChange(View v, int dx, int dy, int ox, int oy) {
        // Move the header toolbar with the scroll position
        ((PagerScreenBinding) activity.getBinding())
                .headerBinding.toolbar.root.setTranslationY(-(float) dy);

        ((PagerScreenBinding) activity.getBinding())
                .headerBinding.divider.setVisibility(
                        ((PagerScreenBinding) activity.getBinding())
                                .headerBinding.searchBar.root.getVisibility() == 0 && dy > 0
                                ? 0
                                : 8
                );

        // Hide the keyboard while scrolling
        View focus = ((PagerScreenBinding) activity.getBinding())
                .headerBinding.searchBar.input;

        Context ctx = focus.getContext();
        InputMethodManager imm = null;
        Object svc;
        // With no context, or a service that isn't an InputMethodManager, the keyboard is left as
        // it is.
        if (ctx != null) {
            svc = ctx.getSystemService("input_method");
        } else {
            svc = null;
        }

        if (svc instanceof InputMethodManager) {
            imm = (InputMethodManager) svc;
        }

        if (imm != null) {
            // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays open.
            imm.hideSoftInputFromWindow(
                    focus.getWindowToken(),
                    2
            );
        }
    }
}
