/*
 * With a equal to 0, hands the ArrayMap argument, the WorkSpecDao_Impl in b and the
 * SQLiteConnection in c to WorkSpecDao_Impl.q. Any other a passes a List of scan results, the
 * Callback in b and the BleDeviceScanner in c to handleDfuScanResults$lambda$11.
 */
package androidx.work.impl.model;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import java.util.List;

import functions2.l_2;

import nl.talririx.managers.ble.BleDeviceScanner;

// Runs one of several merged callbacks, selected by a.
public final class u0_2
implements l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public u0_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                BleDeviceScanner.Callback callback = (BleDeviceScanner.Callback)this.b;
                BleDeviceScanner bleDeviceScanner = (BleDeviceScanner)this.c;
                List list = (List)object;
                return BleDeviceScanner.handleDfuScanResults$lambda$11(callback, bleDeviceScanner, list);
            }
            case 0: 
        }
        // In this case the connection comes from c, not from the argument.
        return WorkSpecDao_Impl.q((WorkSpecDao_Impl)this.b, (SQLiteConnection)this.c, (ArrayMap)object);
    }
}
