/*
 * Click handler that counts taps in a caller-owned MutableIntState and, from the fifth tap on,
 * replaces the about view model's UI state with a copy built by AboutUiState.copy. On the third
 * and fourth taps it shows a toast with the number of taps still needed. It does nothing while
 * enabled is true.
 */
package app.about;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Arrays;

public final class CountdownToastAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final AboutViewModel viewModel;
    public final String toastFormat;
    public final Context context;
    public final MutableIntState tapCount;

    public CountdownToastAction(boolean enabled, AboutViewModel viewModel, String toastFormat, Context context, MutableIntState tapCount) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.toastFormat = toastFormat;
        this.context = context;
        this.tapCount = tapCount;
    }

    @Override
    public final Object invoke() {
        // When enabled is true the tap is ignored completely, and the count does not grow.
        if (enabled) {
            return kotlin.Unit.INSTANCE;
        }
        MutableIntState tapCount = this.tapCount;
        tapCount.setIntValue(tapCount.getIntValue() + 1);
        // The test is >=, so every tap from the fifth on writes the state again. With a null view
        // model the write is skipped, and no toast is shown either.
        if (tapCount.getIntValue() >= 5) {
            AboutViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MutableStateFlow state = viewModel.state;
                state.setValue(AboutUiState.copy((AboutUiState) state.getValue(), false, false, 11));
            }
            return kotlin.Unit.INSTANCE;
        }
        // Show the remaining taps once more than two taps were made
        if (tapCount.getIntValue() > 2) {
            // For example, the third tap formats 5 - 3 = 2 into toastFormat and the fourth formats
            // 1, so the format needs exactly one integer placeholder. A duration of 0 is
            // Toast.LENGTH_SHORT.
            Object[] args = Arrays.copyOf(new Object[]{Integer.valueOf(5 - tapCount.getIntValue())}, 1);
            String text = String.format(toastFormat, args);
            Toast.makeText(context, text, 0).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
