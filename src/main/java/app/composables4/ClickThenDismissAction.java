/*
 * Runs the given click callback and then the test item's own action, in that order, and returns
 * Unit; if the first throws, the second never runs.
 */
package app.composables4;

import app.reports.actions.TestItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickThenDismissAction implements Function0 {
    public final Function0 onClick;
    public final TestItem testItem;

    public ClickThenDismissAction(Function0 onClick, TestItem testItem) {
        this.onClick = onClick;
        this.testItem = testItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 callback = this.onClick;
        callback.invoke();
        this.testItem.action.invoke();
        return Unit.INSTANCE;
    }
}
