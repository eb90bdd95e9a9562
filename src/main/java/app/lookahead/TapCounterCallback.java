/*
 * Tap handler that flips a shared expanded flag with the help of a shared tap counter; the tap
 * position is cast but never used.
 */
package app.lookahead;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

// Collapses directly when expanded; otherwise toggles the state on every fifth tap.
public final class TapCounterCallback implements kotlin.jvm.functions.Function1 {
    public final MutableState isExpanded;
    public final MutableIntState tapCount;

    public TapCounterCallback(MutableState isExpanded, MutableIntState tapCount) {
        this.isExpanded = isExpanded;
        this.tapCount = tapCount;
    }

    @Override
    public final Object invoke(Object value) {
        Offset it = (Offset) value;
        MutableState isExpanded = this.isExpanded;
        // A tap while expanded never touches the counter, which is already 0 after the expansion
        // that reset it.
        if ((Boolean) isExpanded.getValue()) {
            isExpanded.setValue(!(Boolean) isExpanded.getValue());
        } else {
            MutableIntState tapCount = this.tapCount;
            tapCount.setIntValue(tapCount.getIntValue() + 1);
            // Starting collapsed with a count of 0, taps one to four raise it to 4. Tap five
            // reaches 5, expands the state and resets the count to 0.
            if (tapCount.getIntValue() == 5) {
                isExpanded.setValue(!(Boolean) isExpanded.getValue());
                tapCount.setIntValue(0);
            }
        }
        return Unit.INSTANCE;
    }
}
