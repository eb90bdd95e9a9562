/*
 * TextWatcher that acts only after each edit. It forwards user-typed text to the main view model's
 * search query. It then rebinds the search icon with the current text and a new
 * SpeechToTextManager.
 */
package app.main.ui;

import android.text.Editable;
import android.text.TextWatcher;


import speech.SpeechToTextManager;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String history;
        // A null Editable, or a null string from it, becomes "", so the code below always has a
        // non-null query.
        if (editable == null || (history = editable.toString()) == null) {
            history = "";
        }

        // Skip syncing with the view model when the text was set programmatically
        if (!this.activity.isBottomSheetAnimating()) {
            MainViewModel.updateSearchQuery(this.activity.getMainViewModel(), history);
        }
        // The flag is reset after every change, so it covers only the one programmatic setText
        // that raised it.
        this.activity.setBottomSheetAnimating(false);

        // The pulse callback is bound to the activity's pulseMicrophone(boolean) method. It and
        // SpeechResultReceiver are handed to the new speech manager.
        IconPulseAnimationFunction iconPulseAnimationFunction = new IconPulseAnimationFunction(1, this.activity, MainActivity.class, "pulseMicrophone", "pulseMicrophone(Z)V", 0);
        SpeechResultReceiver clipboardPasteLambda = new SpeechResultReceiver(this.activity);

        // A new SpeechToTextManager is built on each text change, and bindSearchIcon receives the
        // text as it stands after this edit.
        MainSearchBarKtKt.bindSearchIcon(
                this.activity,
                history,
                new SpeechToTextManager(
                        this.activity,
                        (kotlin.jvm.functions.Function1) iconPulseAnimationFunction,
                        clipboardPasteLambda
                )
        );
    }
}
