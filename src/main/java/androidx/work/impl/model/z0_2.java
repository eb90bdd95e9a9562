package androidx.work.impl.model;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.sqlite.SQLiteConnection;

import functions2.l_2;

// Runs one of several merged callbacks, selected by a.
public final class z0_2
implements l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public z0_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 falls through to the query after the switch.
        switch (this.a) {
            default: {
                // Converts px to dp, maps the dp value, and converts the result back to px.
                l_2 object2 = (l_2)this.c;
                // At density 2, an input of 100 px becomes 50 dp. If the mapper returns 60 dp, the
                // result is 120 px.
                float dp = ((Density)this.b).toDp_u2uoSUM_2((Float)object);
                return ((Density)this.b).toPx_0680j_4(((Dp)object2.invoke(Dp.box_impl(dp))).unbox_impl());
            }
            case 0: 
        }
        object = (SQLiteConnection)object;
        return WorkSpecDao_Impl.m((String)this.b, (WorkSpecDao_Impl)this.c, (SQLiteConnection)object);
    }
}
