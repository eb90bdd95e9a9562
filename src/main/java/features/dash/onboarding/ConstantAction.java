/*
 * Callback that does nothing and returns Unit; the stored classId picks a switch branch, but
 * branch 0 and every other value return the same Unit.
 */
package features.dash.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConstantAction implements Function0<Unit> {
    public final int classId;

    public ConstantAction(int classId) {
        this.classId = classId;
    }

    @Override
    public final Unit invoke() {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
