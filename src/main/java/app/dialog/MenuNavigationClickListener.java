/*
 * Serves two click behaviours picked by kind: kind 0 cancels an LbaDialog target, and any other
 * kind treats the target as a MainActivity and opens MenuActivity from it.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.menu.presentation.deprecated.MenuActivity;

public final class MenuNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuNavigationClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Each branch casts target, so the target's type must match the kind; a mismatch throws
        // ClassCastException on click.
        switch (i) {
            case 0:
                ((LbaDialog) obj).cancel();
                return;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.TAG_NONE;
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) MenuActivity.class));
                return;
        }
    }
}
