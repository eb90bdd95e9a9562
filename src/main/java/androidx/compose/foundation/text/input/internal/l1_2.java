/*
 * Mode 0 returns the decorator node helper z's result, and mode 1 returns
 * SnapshotStateObserver.a's result for the captured observer. Any other mode invokes the captured
 * function, drops its result and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function0;

public final class l1_2 implements Function0 {
    public final int a;
    public final Object b;

    public l1_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return TextFieldDecoratorModifierNode.z((TextFieldDecoratorModifierNode) b);
            case 1:
                return SnapshotStateObserver.a((SnapshotStateObserver) b);
            default:
                ((Function0) b).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
