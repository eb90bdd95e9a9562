/*
 * Stateless Function2 that casts its arguments to a BluetoothGattService and a BleReadWriteQueue,
 * in that order, and returns TalririxTwo.readDeviceInformationOperation of them.
 */
package app.bledevices.adapters;

import android.bluetooth.BluetoothGattService;

import nl.talririx.features.bledevices.models.data.BleReadWriteQueue;
import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import kotlin.jvm.functions.Function2;

public final class TwoServiceMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return TalririxTwo.readDeviceInformationOperation((BluetoothGattService) first, (BleReadWriteQueue) second);
    }
}
