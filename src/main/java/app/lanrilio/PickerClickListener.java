/*
 * Shared click listener with two behaviours chosen by an integer kind. Kind 0 reports a picked
 * country row to its holder's item listener. Any other kind treats the owner as a search input
 * holder: it hides the soft keyboard, passes the typed text to a callback, and dismisses the
 * dialog. The owner and item types must match the kind, or the casts throw.
 */
package app.lanrilio;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.databinding.SearchInputHolder;
import nl.talririx.models.listitems.country.CountryPickerListItem;
import ui.holder.ItemViewHolder;
import ui.listener.ItemClickListener;

public final class PickerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public PickerClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // A country was picked: report it to the holder's listener
            case 0 -> {
                ItemViewHolder holder = (CountryPickerViewHolder) this.owner;
                CountryPickerListItem pickerItem = (CountryPickerListItem) this.item;
                // A holder without a listener simply drops the click.
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    listener.onItemClick(pickerItem);
                }
            }
            // Search submitted: hide the keyboard, pass the text on and dismiss
            default -> {
                SearchInputHolder holder = (SearchInputHolder) this.owner;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.item;
                View input = holder.input;
                Context context = input.getContext();
                // The keyboard is hidden only when a context exists and returns an
                // InputMethodManager; otherwise that step is skipped and the text is still
                // delivered.
                InputMethodManager manager = null;
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService("input_method");
                } else {
                    systemService = null;
                }
                if (systemService instanceof InputMethodManager) {
                    manager = (InputMethodManager) systemService;
                }
                if (manager != null) {
                    manager.hideSoftInputFromWindow(input.getWindowToken(), 2);
                }
                // String.valueOf turns a null text into the string "null" rather than throwing.
                // The callback runs before the dialog is dismissed.
                callback.invoke(String.valueOf(holder.input.getText()));
                holder.dialog.dismiss();
            }
        }
    }
}
