/*
 * Insets listener that forwards each insets dispatch to BaseViewBindingActivity.applyWindowInsets,
 * together with the enabled flag, target view and activity captured at construction.
 */
package app.base;

import android.view.View;
import android.view.WindowInsets;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final boolean enabled;
    public final BaseViewBindingActivity activity;
    /**
     * Fixed at construction and passed apart from the view the insets are dispatched to, which can
     * be a different view.
     */
    public final View view;

    public WindowInsetsApplier(boolean enabled, View view, BaseViewBindingActivity baseViewBindingActivity) {
        this.enabled = enabled;
        this.view = view;
        this.activity = baseViewBindingActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean enabled = this.enabled;
        View targetView = this.view;
        BaseViewBindingActivity baseViewBindingActivity = this.activity;
        BaseViewBindingActivity.applyWindowInsets(enabled, targetView, baseViewBindingActivity, view, windowInsets);
        // Returns the insets as received, so this listener consumes none of them.
        return windowInsets;
    }
}
