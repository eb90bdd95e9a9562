/*
 * Callback that writes a given string into the footer search field and puts the cursor at its end.
 */
package app.main.ui;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.EditTextRowBinding;
import app.databinding.MainPageBinding;

import nl.talririx.fmx.activities.main.MainActivity;

public final class SearchTextCallback implements Function1 {
    public final MainActivity activity;
    public final MainPageBinding binding;

    public SearchTextCallback(MainActivity mainActivity, MainPageBinding mainPageBinding) {
        this.activity = mainActivity;
        this.binding = mainPageBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The flag is raised before setText. SearchTextWatcher then skips pushing this
        // programmatic text to the view model and clears the flag afterwards.
        this.activity.setBottomSheetAnimating(true);
        EditTextRowBinding editTextRowBinding = this.binding.footer;
        EditText editText = editTextRowBinding.editText;
        editText.setText(str);
        // Selecting at str.length() places the caret after the last character; for "cafe" that is
        // position 4.
        editText.setSelection(str.length());
        return Unit.INSTANCE;
    }
}
