/*
 * Binds a country picker row. It shows the country's flag and display name looked up from its
 * numeric code, bolds the name when the row is selected, and sets a click listener that passes the
 * item to the holder's current state consumer.
 */
package app.lanrilio;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import nl.talririx.fmcore.data.enums.UserCountries;
import nl.talririx.models.listitems.country.CountryPickerListItem;
import rge.tech.usuarios.R;
import ui.holder.ItemViewHolder;
import ui.list.ListItem;

@StabilityInferred(parameters = 0)
public final class CountryPickerViewHolder extends ItemViewHolder {
    @Override
    public final void bind(ListItem item) {
        final CountryPickerListItem countryPickerListItem = (CountryPickerListItem) item;
        ((TextView) this.itemView.findViewById(R.id.countryFlagEmoji)).setText(UserCountries.getFlag(Integer.valueOf(countryPickerListItem.getCountry())));
        // Flag and name both use the same integer country code from the item.
        TextView textView = (TextView) this.itemView.findViewById(R.id.countryName);
        textView.setText(UserCountries.getCountryDisplayName(Integer.valueOf(countryPickerListItem.getCountry())));
        // Both branches set the style, since a recycled row would otherwise keep bold from an
        // earlier selected item.
        if (countryPickerListItem.isSelected()) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
        // The state is read at click time, not at bind time, so a consumer set after binding is
        // still used; clicks are ignored while it is null.
        this.itemView.setOnClickListener(v -> { if (getState() != null) getState().accept(countryPickerListItem); });
    }

    public CountryPickerViewHolder(View view) {
        super(view);
    }

}
