/*
 * Click listener that runs the action stored on a country action list item each time its view is
 * clicked.
 */
package app.lanrilio;

import android.view.View;

import nl.talririx.models.listitems.country.CountryActionTextListItem;

public final class CountryActionClickListener implements android.view.View.OnClickListener {

    public final CountryActionTextListItem item;

    public CountryActionClickListener(CountryActionTextListItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.item.getAction().invoke();
    }
}
