/*
 * Runs one of two actions chosen by kind. Kind 0 opens the system screen where overlay permission
 * is granted for this app's package. Any other kind puts a View back at its laid-out vertical
 * position and reports the animateVisible animation as ended.
 */
package app.settings.extra;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.animation.ViewAnimationsKt;

public final class OverlayOrAnimateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        int i = this.kind;

        Object obj = this.target;
        switch (i) {
            case 0: {
                // The Intent is started from the Application rather than an Activity, which
                // Android allows only when the new-task flag is set.
                OverlaySettingsViewModel viewModel = (OverlaySettingsViewModel) obj;
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                viewModel.application.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + viewModel.application.getPackageName())).setFlags(268435456));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                view.setTranslationY(0.0F);
                ViewAnimationsKt.onAnimationEnd(view, "animateVisible");
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * For kind 0, obj must be an OverlaySettingsViewModel; for any other kind it must be a View.
     * Otherwise the cast in invoke throws.
     */
    public OverlayOrAnimateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
