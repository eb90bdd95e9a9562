/*
 * Click handler that gives a layout's edit text focus and a soft keyboard. It first hides the
 * keyboard for whatever view KeyboardUtils.lastView points at. It then stores the edit text there
 * as a weak reference and asks the input method to show the keyboard for it. The shared lastView
 * is how the next such handler finds and closes this keyboard.
 */
package app.settings3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.settings5.KeyboardUtils;

import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout;

public final class RequestFocusClickListener implements View.OnClickListener {

    public final SettingsEditTextWithoutButtonLayout layout;

    public RequestFocusClickListener(SettingsEditTextWithoutButtonLayout settingsEditTextWithoutButtonLayout) {
        this.layout = settingsEditTextWithoutButtonLayout;
    }

    @Override
    public final void onClick(View view) {
        int initState = SettingsEditTextWithoutButtonLayout.$stable;
        SettingsEditTextWithoutButtonLayout layout = this.layout;
        layout.getEditTextView().requestFocus();
        NightmodeEditText editText = layout.getEditTextView();
        // lastView is null before any field has been handled, and its target may have been
        // collected; either case skips the hide step.
        Reference previousReference = KeyboardUtils.lastView;
        InputMethodManager manager = null;
        // Hide the keyboard from the previously focused view
        if (previousReference != null) {
            View previousView = (View) previousReference.get();
            if (previousView != null) {
                Context previousContext = previousView.getContext();
                Object previousService;
                if (previousContext != null) {
                    previousService = previousContext.getSystemService("input_method");
                } else {
                    previousService = null;
                }
                InputMethodManager previousManager;
                if (previousService instanceof InputMethodManager) {
                    previousManager = (InputMethodManager) previousService;
                } else {
                    previousManager = null;
                }
                if (previousManager != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, which hides the keyboard
                    // unless it was forced open.
                    previousManager.hideSoftInputFromWindow(previousView.getWindowToken(), 2);
                }
            }
        }
        // Remember the edit text and show the keyboard for it
        View focusView = (KeyboardUtils.lastView = new WeakReference<>(editText)).get();
        if (focusView != null) {
            focusView.requestFocus();
            Context context = focusView.getContext();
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
                // Flag 1 is SHOW_IMPLICIT, a request the system may decline when the user did not
                // explicitly ask for input.
                manager.showSoftInput(focusView, 1);
            }
        }
    }
}
