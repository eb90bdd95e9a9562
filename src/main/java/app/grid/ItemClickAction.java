/*
 * Binds one ScreenState to a selection callback, so invoking this no-argument function passes that
 * item to the callback. The callback's own return value is dropped and Unit is returned.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import smiley.ScreenState;

public final class ItemClickAction implements Function0 {
    public final Function1 $onSelect;
    public final ScreenState $item;

    public ItemClickAction(Function1 function1, ScreenState screenState) {
        this.$onSelect = function1;
        this.$item = screenState;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
