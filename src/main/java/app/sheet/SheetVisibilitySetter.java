/*
 * Callback that, when invoked, writes the captured visible flag into the state's visibleState, so
 * one instance always sets the same value.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetVisibilitySetter implements Function0 {
    public final AbstractStringBase state;
    public final boolean visible;

    public SheetVisibilitySetter(final AbstractStringBase state,
                                 final boolean visible) {
        this.state = state;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        this.state.visibleState.setValue(this.visible);
        return Unit.INSTANCE;
    }
}
