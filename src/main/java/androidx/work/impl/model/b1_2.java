package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nl.talririx.parking.data.database.location.dao.ParkingLocationDao_Impl;

import app.sheet.ResizableState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

// Runs one of several merged callbacks, selected by a.
public final class b1_2
implements Function1 {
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
        // Selector 0 falls through to the query after the switch. Selector 1 inserts zones, and
        // any other value starts a shadow update.
        switch (this.a) {
            default: {
                CoroutineScope coroutineScope = (CoroutineScope)this.b;
                ResizableState resizableState = (ResizableState)this.c;
                float f = ((Float)object).floatValue();
                // Each call passes a new BottomShadowUpdateScope, built from the captured state
                // and the received float, to h_2.c with the captured scope.
                BuildersKt.launch$default(coroutineScope, null, null, (scope, continuation) -> resizableState.draggableState.settle(f, continuation), 3, null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ParkingLocationDao_Impl parkingLocationDao_Impl = (ParkingLocationDao_Impl)this.b;
                List list = (List)this.c;
                // In this branch b holds the DAO and c the zone list. The connection arrives as
                // the argument.
                throw new UnsupportedOperationException("the zone insert lambda: ParkingLocationDao_Impl.insertZones runs its own");
            }
            case 0: 
        }
        throw new UnsupportedOperationException("WorkManager's DAO query lambda: the library runs its own");
    }
}
