/*
 * Forwards any click on the view it is attached to into the held activity's onBackPressed, so the
 * click gets the activity's own back handling; the clicked view itself is ignored.
 */
package app.base;

import android.view.View;

import nl.talririx.controllers.activities.base.BaseViewBindingActionBarActivity;

public final class BackButtonClickListener implements View.OnClickListener {
    public final BaseViewBindingActionBarActivity activity;

    public BackButtonClickListener(BaseViewBindingActionBarActivity baseViewBindingActionBarActivity) {
        this.activity = baseViewBindingActionBarActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = BaseViewBindingActionBarActivity.$stable;
        this.activity.onBackPressed();
    }
}
