/*
 * Packs three unrelated zero-argument callbacks into one Function0, picked by the int type given
 * at construction. invoke casts the stored target to the class that type expects, so a target of
 * the wrong class for its type fails with a ClassCastException.
 */
package app.bluetooth;

import android.bluetooth.BluetoothManager;

import app.melsavik.MelsaVikRouteManager;

import kotlin.jvm.functions.Function0;

import nl.talririx.managers.bluetooth.BluetoothDevicesManager;

import dalleza.DalleZaService;

import kotlin.Unit;

public final class BluetoothAdapterProvider implements Function0 {
    public final int type;
    public final Object target;

    public BluetoothAdapterProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Type 0 resolves the lazily held BluetoothManager on first use and returns its
                // adapter, which Android gives as null on devices without Bluetooth.
                return ((BluetoothManager) ((BluetoothDevicesManager) target).lazyHelper.getValue()).getAdapter();
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            // Any other type returns the DalleZaService held for the manager's context.
            default:
                MelsaVikRouteManager melsaVikRouteManager = (MelsaVikRouteManager) target;
                return DalleZaService.holder.getInstance(melsaVikRouteManager.getContext());
        }
    }
}
