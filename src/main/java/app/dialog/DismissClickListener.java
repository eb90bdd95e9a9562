/*
 * Dismisses, rather than cancels, the AchievementDialog given at construction on each click; the
 * clicked view is not read.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AchievementDialog dialog;

    public DismissClickListener(AchievementDialog achievementDialog) {
        this.dialog = achievementDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
