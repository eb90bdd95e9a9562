package androidx.compose.foundation.layout;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.activities.report.GalsaFenActivity;
import nl.talririx.fmx.activities.main.MainActivity;

import kotlin.Unit;

/**
 * No-argument callback. Id 0 calls FlowRowOverflowScopeImpl.b, 1 opens GalsaFenActivity
 * from a MainActivity, and any other id shows a "Sign in" toast with b as the Context.
 */
public final class w1_2 implements Function0 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;

    public w1_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final Object invoke() {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return FlowRowOverflowScopeImpl.b((FlowRowOverflowScopeImpl) target);
            case 1:
                {
                    Context context = (MainActivity) target;
                    int requestCode = MainActivity.REQUEST_CODE;
                    context.startActivity(new Intent(context, GalsaFenActivity.class));
                    return Unit.INSTANCE;
                }
            default:
                // Duration 0 is Toast.LENGTH_SHORT. The toast needs a thread with a Looper.
                Toast.makeText((Context) target, "Sign in", 0).show();
                return Unit.INSTANCE;
        }
    }
}
