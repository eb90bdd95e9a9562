/*
 * A zero-argument callback chosen by a. Selector 0 passes the stored FrameworkSQLiteOpenHelper to
 * FrameworkSQLiteOpenHelper.c. Any other value shows a brief "Sign in" toast on the stored
 * Context.
 */
package androidx.sqlite.db.framework;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class f_2 implements Function0 {
    public final Object b;
    public final int a;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                return FrameworkSQLiteOpenHelper.c((FrameworkSQLiteOpenHelper) obj);
            default:
                Context context = (Context) obj;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Sign in", 0).show();
                return Unit.INSTANCE;
        }
    }
}
