/*
 * Runs the captured action. With id 0 it first logs that the user closed the dialog; with any
 * other id it runs the action alone.
 */
package app.parking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.logging.LogTags;

public final class StartSessionAction implements Function0 {
    public final int $r8$classId;
    public final Function0 $onFirstAction;

    public StartSessionAction(Function0 function0, int i) {
        this.$r8$classId = i;
        this.$onFirstAction = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The logging comes first, so it is recorded even if the action throws.
                LogTags.INSTANCE.logDialogClosedByUser();
                this.$onFirstAction.invoke();
                return Unit.INSTANCE;
            default:
                this.$onFirstAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
