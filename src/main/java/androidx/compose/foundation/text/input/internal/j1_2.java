/*
 * Mode 0 returns helper j's result for the captured decorator node. Any other mode treats the
 * target as a Context and shows a short "Create account" toast. Toasts must be shown from a thread
 * with a Looper, normally the main thread.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

public final class j1_2 implements Function0 {
    public final int a;
    public final Object b;

    public j1_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return TextFieldDecoratorModifierNode.j((TextFieldDecoratorModifierNode) b);
            default:
                Toast.makeText((Context) b, "Create account", Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
        }
    }
}
