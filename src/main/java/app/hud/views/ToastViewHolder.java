/*
 * Swipe gesture listener that holds the HUD toast passed to it and overrides nothing from its
 * parent.
 */
package app.hud.views;

import nl.SwipeGestureListener;

import nl.talririx.features.hud.views.custom.HUDToastView;

public final class ToastViewHolder extends SwipeGestureListener {

    public final HUDToastView view;

    public ToastViewHolder(HUDToastView view) {
        this.view = view;
    }
}
