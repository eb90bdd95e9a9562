/*
 * Runs the captured action. With id 0 it first logs a press of the confirmation button with a
 * fixed start-session label; any other id runs the action alone.
 */
package app.parking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.logging.LogTags;

public final class StartSessionLogger implements Function0 {
    public final int $r8$classId;
    public final Function0 $onFirstAction;

    public StartSessionLogger(Function0 function0, int i) {
        this.$r8$classId = i;
        this.$onFirstAction = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The log is written before the action, so it is recorded even if the action
                // fails.
                LogTags.INSTANCE.logConfirmationButtonPressed("\u25b6\ufe0fStart session \u25b6\ufe0f");
                this.$onFirstAction.invoke();
                return Unit.INSTANCE;
            default:
                this.$onFirstAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
