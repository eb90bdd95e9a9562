/*
 * Zero-argument callback holding two captured values. Kind 0 passes a ComposerImpl and a movable
 * content reference to ComposerImpl.f. Any other kind runs an action and then marks a state
 * visible.
 */
package androidx.compose.runtime;

import kotlin.Unit;

public final class i_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public i_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerImpl.f((ComposerImpl) this.first, (MovableContentStateReference) this.second);
            default:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.first;
                MutableState visible = (MutableState) this.second;
                // The action runs before the state turns true. If the action throws, visibility is
                // left unchanged.
                action.invoke();
                visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
