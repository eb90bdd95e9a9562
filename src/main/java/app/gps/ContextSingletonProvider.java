/*
 * Supplies the VehicleProfileStore singleton on demand: each invoke asks the store's companion
 * getInstance for it, using the captured Context.
 */
package app.gps;

import android.content.Context;

import app.vehicle.VehicleProfileStore;

public final class ContextSingletonProvider implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public ContextSingletonProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return VehicleProfileStore.VehicleProfileStoreCompanion.getInstance(this.context);
    }
}
