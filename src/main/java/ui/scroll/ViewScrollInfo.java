/*
 * Supplies a DismissTouchListener with a fixed target view, the view's Y captured at construction
 * as its hidden position, a dismiss action, and a touch gate tied to an optional scrollable view.
 */
package ui.scroll;

import android.view.View;

import app.overlay.DismissTouchListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewScrollInfo implements DismissTouchListener {
    public final View view;
    public final float initialY;
    public final View scrollableView;
    public final Function0<Unit> onScrollEnd;
    public final Function0<Unit> onHide;

    /**
     * The one action serves both onScrollEnd and onHide.
     */
    public ViewScrollInfo(View targetView, View scrollableView, Function0 action) {
        this.view = targetView;
        this.onScrollEnd = action;
        this.scrollableView = scrollableView;
        // Y is read once here, so later moves of the view do not change getHiddenY.
        this.initialY = targetView.getY();
        this.onHide = action;
    }

    @Override
    public boolean isTouchEnabled() {
        // With no scrollable view touch is always enabled; otherwise it is enabled only while that
        // view can still scroll up (direction -1).
        View rv = scrollableView;
        if (rv != null)
            return rv.canScrollVertically(-1);
        else
            return true;
    }

    @Override
    public View getTargetView() {
        return view;
    }

    @Override
    public float getHiddenY() {
        return initialY;
    }

    @Override
    public Function0<Unit> getDismissAction() {
        return onHide;
    }

    @Override
    public boolean isTranslated() {
        return false;
    }
}
