/*
 * When first and second are both true, flips the Boolean held in a shared MutableState and reports
 * the new value to the callback; otherwise it runs the fallback instead.
 */
package ui.listitem;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
    public final boolean first;
    public final boolean second;
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function0 fallback;
    public final MutableState state;

    public ToggleStateAction(boolean z, boolean z2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, MutableState mutableState) {
        this.first = z;
        this.second = z2;
        this.callback = function1;
        this.fallback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.first && this.second) {
            // The state is written before it is read again, so the callback gets the flipped
            // value; for example, false becomes true and the callback receives true. The state
            // must hold a non-null Boolean.
            this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
            kotlin.jvm.functions.Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke((Boolean) this.state.getValue());
            }
        } else {
            kotlin.jvm.functions.Function0 function0 = this.fallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
