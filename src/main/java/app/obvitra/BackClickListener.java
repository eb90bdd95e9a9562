/*
 * Click listener that forwards a view click to the captured PribeTraActivity's onBackPressed, so
 * tapping the view acts like the system back action.
 */
package app.obvitra;

import android.view.View;

import nl.talririx.features.pribetra.views.activities.PribeTraActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PribeTraActivity $tmp0;

    public BackClickListener(PribeTraActivity pribeTraActivity) {
        this.$tmp0 = pribeTraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int stableParams = PribeTraActivity.$stable;
        this.$tmp0.onBackPressed();
    }
}
