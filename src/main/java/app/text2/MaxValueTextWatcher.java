/*
 * Text watcher that reports, after every change, whether the typed number is at most the given
 * maximum; empty or unparsable text is reported as within the limit.
 */
package app.text2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


@StabilityInferred(parameters = 1)
public final class MaxValueTextWatcher implements TextWatcher {

    public final double maxValue;

    /**
     * Called on every text change with the current result, even when it is unchanged from the last
     * call.
     */
    public final Function1<Boolean, Unit> onLimitChanged;

    public MaxValueTextWatcher(Function1<Boolean, Unit> callback, double maxValue) {
        this.maxValue = maxValue;
        this.onLimitChanged = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean withinLimit = true;
        if (charSequence != null && charSequence.length() != 0) {
            // A comma is accepted as decimal separator
            try {
                // For example, with a maximum of 10 the text "12,5" becomes 12.5 and is reported
                // as over the limit.
                withinLimit = Double.parseDouble(charSequence.toString().replace(",", ".")) <= maxValue;
            } catch (NumberFormatException e) {
                // Partial or non-numeric text, such as "-" or ".", counts as within the limit.
            }
        }
        onLimitChanged.invoke(Boolean.valueOf(withinLimit));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
