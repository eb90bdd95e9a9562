package composables.texts;

import android.content.Context;
import android.widget.Toast;

/**
 * With kind 0 the target is an optional callback, and null means nothing happens. Any other kind
 * needs a Context, otherwise the cast throws.
 */
public final class ClickOrToastAction implements nc.a_2 {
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
        switch (kind) {
            case 0:
        nc.a_2 click = (nc.a_2) target;
        if (click != null) { click.invoke(); }
        return yb.b0_2.a;
default:
        Toast.makeText((Context) target, "Create profile", Toast.LENGTH_SHORT).show();
        return yb.b0_2.a;
}
}
}
