/*
 * Two-argument function whose kind picks the path. Kind 0 returns SaversKt.X for a saver scope and
 * a TextRange. Any other kind returns TalririxOne.I for a BluetoothGattService and a
 * BleReadWriteQueue, and mismatched types throw ClassCastException.
 */
package androidx.compose.ui.text;

import android.bluetooth.BluetoothGattService;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

import nl.talririx.features.bledevices.models.data.BleReadWriteQueue;
import nl.talririx.features.bledevices.models.data.TalririxOne;

public final class z implements Function2 {
    // 0: TextRange saver; any other value: TalririxOne callback
    public final int kind;

    public z(int i) {
        this.kind = i;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind != 0) {
            return TalririxOne.I((BluetoothGattService) obj, (BleReadWriteQueue) obj2);
        }
        return SaversKt.X((SaverScope) obj, (TextRange) obj2);
    }
}
