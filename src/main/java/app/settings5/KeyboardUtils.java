/*
 * Hides the soft keyboard for a given view through the system InputMethodManager.
 */
package app.settings5;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.ref.WeakReference;

@StabilityInferred(parameters = 0)
public final class KeyboardUtils {
    public static WeakReference<View> lastView;

    public static void hideKeyboard(View view) {
        Object systemService;
        InputMethodManager inputMethodManager = null;
        Context context = view.getContext();
        if (context != null) {
            // Returns null when the context is null or the service has another type, so the method
            // quietly does nothing.
            systemService = context.getSystemService("input_method");
        } else {
            systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The view's window token tells the
            // manager which window's input to hide.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }
}
