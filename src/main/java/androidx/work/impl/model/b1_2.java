/*
 * Handles one input according to a. With 0 it passes a SQLiteConnection, the String in b and the
 * WorkSpecDao_Impl in c to WorkSpecDao_Impl.Q. With 1 it inserts the zone List in c through the
 * ParkingLocationDao_Impl in b on that connection. Any other value builds a
 * BottomShadowUpdateScope for the ResizableState in c with the incoming Float and hands it to
 * h_2.c with the scope in b.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import functions2.l_2;

import nl.talririx.parking.data.database.location.dao.ParkingLocationDao_Impl;

import sheet.BottomShadowUpdateScope;
import app.sheet.ResizableState;

import app.core.async.e0_2;
import app.core.async.h_2;

// Runs one of several merged callbacks, selected by a.
public final class b1_2
implements l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public b1_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                e0_2 coroutineScope = (e0_2)this.b;
                ResizableState resizableState = (ResizableState)this.c;
                float f = ((Float)object).floatValue();
                // Each call builds a new BottomShadowUpdateScope holding that call's float; the
                // two middle arguments are null and the last is 3.
                h_2.c(coroutineScope, null, null, new BottomShadowUpdateScope(resizableState, f, null), 3);
                return yb.b0_2.a;
            }
            case 1: {
                ParkingLocationDao_Impl parkingLocationDao_Impl = (ParkingLocationDao_Impl)this.b;
                List list = (List)this.c;
                return ParkingLocationDao_Impl.insertZonesOnConnection1((ParkingLocationDao_Impl)parkingLocationDao_Impl, (List)list, (SQLiteConnection)object);
            }
            case 0: 
        }
        return WorkSpecDao_Impl.Q((String)this.b, (WorkSpecDao_Impl)this.c, (SQLiteConnection)object);
    }
}
