/*
 * Runs one of two zero-argument actions, chosen by kind. Kind 0 treats target as a click callback
 * and calls it. Any other kind treats target as a Context and shows a short "Create profile"
 * toast. Both paths return Unit.
 */
package composables.texts;

import android.content.Context;
import android.widget.Toast;

public final class ClickOrToastAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public ClickOrToastAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 needs target to be a Function0 or null, and every other kind needs a Context. A
        // target of the wrong type makes the cast throw ClassCastException when invoke runs.
        switch (kind) {
            case 0:
        kotlin.jvm.functions.Function0 click = (kotlin.jvm.functions.Function0) target;
        // A null callback is skipped, so kind 0 with no target does nothing.
        if (click != null) { click.invoke(); }
        return kotlin.Unit.INSTANCE;
default:
        Toast.makeText((Context) target, "Create profile", Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
}
}
}
