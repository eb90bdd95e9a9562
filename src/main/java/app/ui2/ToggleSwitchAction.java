/*
 * When isToggled is true, flips both toggleState and confirmState and reports the outcome through
 * onResult; otherwise it calls onDismiss if one is set, and with neither it does nothing.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class ToggleSwitchAction implements kotlin.jvm.functions.Function0 {
    public final boolean isToggled;
    public final kotlin.jvm.functions.Function2 onResult;
    public final List<String> items;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final MutableState<Boolean> toggleState;
    public final MutableState<Boolean> confirmState;

    public ToggleSwitchAction(boolean isToggled, kotlin.jvm.functions.Function2 onResult, List<String> items, kotlin.jvm.functions.Function0 onDismiss, MutableState<Boolean> toggleState, MutableState<Boolean> confirmState) {
        super();
        this.isToggled = isToggled;
        this.onResult = onResult;
        this.items = items;
        this.onDismiss = onDismiss;
        this.toggleState = toggleState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke() {
        if (isToggled) {
            // Both flags are flipped before either is read, so the test below sees the new values:
            // starting from true and true, both become false and onResult gets false with an empty
            // string.
            toggleState.setValue(!toggleState.getValue());
            confirmState.setValue(!confirmState.getValue());
            // If either flag is now true, the result is true with the first of items; otherwise it is
            // false with an empty string.
            if (toggleState.getValue() || confirmState.getValue()) {
                // first throws NoSuchElementException when items is empty.
                onResult.invoke(true, kotlin.collections.CollectionsKt.first(items));
            } else {
                onResult.invoke(false, "");
            }
        } else if (onDismiss != null) onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
