/*
 * Click listener that forwards any view click to the activity as a selection of one fixed menu
 * item, so the click runs the activity's options-menu handling for that item.
 */
package app.menu.qualalin;

import android.view.MenuItem;
import android.view.View;

import nl.talririx.controllers.activities.qualaLin.QualaLinActivity;

public final class MenuItemClickListener implements View.OnClickListener {

    public final QualaLinActivity activity;

    public final MenuItem menuItem;

    public MenuItemClickListener(QualaLinActivity qualaLinActivity, MenuItem menuItem) {
        this.activity = qualaLinActivity;
        this.menuItem = menuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onOptionsItemSelected(menuItem);
    }
}
