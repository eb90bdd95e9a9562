/*
 * Forwards its stored ScreenState to the stored selection callback each time it is invoked,
 * discarding the callback's result and returning Unit. It behaves the same as ItemClickAction.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import smiley.ScreenState;

public final class ItemSelectAction implements Function0 {
    public final Function1 $onSelect;
    public final ScreenState $item;

    public ItemSelectAction(Function1 function1, ScreenState screenState) {
        this.$onSelect = function1;
        this.$item = screenState;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
