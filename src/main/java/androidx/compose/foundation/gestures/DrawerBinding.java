/*
 * A one-argument function whose classId selects how the captured object and the argument are
 * combined. Values 0 to 2 delegate to AnchoredDraggableState.Companion.g, NavigationDrawerKt.s and
 * BleDeviceManager.refreshConnectedDevice. Every other value sets the settings banner's
 * visibility.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.managers.ble.BleDeviceManager;

import settings.SettingsViewModel;

public final class DrawerBinding implements Function1 {
    public final Object captured;
    public final int classId;

    public DrawerBinding(Object object, int n) {
        this.classId = n;
        this.captured = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.classId) {
            // Here captured is a Function1, and the argument is passed on uncast, ahead of it.
            case 0: {
                return AnchoredDraggableState.Companion.g(object, (Function1)this.captured);
            }
            case 1: {
                // Here captured is a String that is paired with the semantics receiver passed in.
                return NavigationDrawerKt.s((String)this.captured, (SemanticsPropertyReceiver)object);
            }
            case 2: {
                Boolean bl = (Boolean)object;
                return BleDeviceManager.refreshConnectedDevice((BleDeviceManager)this.captured, bl);
            }
        }
        // Reached for any classId outside 0 to 2. Here captured must be a SettingsViewModel and
        // the argument a Boolean.
        Boolean bl = (Boolean)object;
        ((SettingsViewModel)this.captured).setBannerVisible(bl);
        return Unit.INSTANCE;
    }
}
