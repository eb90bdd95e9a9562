/*
 * A Function0 that casts a captured object according to type and calls one method on it. It can
 * reload the main view model, read a state holder, call BleDeviceManager.provide, fire a report's
 * primary action, clear a HUD action event, or fetch a component through a Hilt entry point. The
 * captured object must match the cast for its type, or invoke throws ClassCastException.
 */
package content.presentation;

import app.notification4.AppNotificationService;
import app.reports.actions.ReportActionsViewModel;
import di.components.SingletonComponentProvider;
import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.fmx.activities.main.MainViewModel;
import nl.talririx.managers.ble.BleDeviceManager;
import state.StateHolder;

public final class MainActionHandler implements Function0 {
    // Selects which action runs on the captured object.
    public final int type;
    public final Object self;

    public MainActionHandler(Object self, int type) {
        this.type = type;
        this.self = self;
    }

    @Override
    public Object invoke() {
        // Cases 0, 3 and 4 run for their side effects and return Unit. Cases 1 and 2 and the
        // default return the value they produce to the caller.
        switch (this.type) {
            case 0:
                ((MainViewModel) this.self).reload();
                return Unit.INSTANCE;
            case 1:
                return ((StateHolder) this.self).current();
            case 2:
                return BleDeviceManager.provide((BleDeviceManager) this.self);
            case 3:
                ((ReportActionsViewModel) this.self).onPrimaryAction();
                return Unit.INSTANCE;
            case 4: {
                HUDActivity activity = (HUDActivity) this.self;
                int instanceFlag = HUDActivity.$stable;
                // Posting null clears the action event for its observers. postValue allows this
                // call from any thread.
                activity.getViewModel().actionEvent.postValue(null);
                return Unit.INSTANCE;
            }
            default: {
                // Any type outside 0 to 4 lands here and expects an AppNotificationService. Hilt's
                // EntryPointAccessors reads the singleton component from that service's
                // application context.
                SingletonComponentProvider component = (SingletonComponentProvider) EntryPointAccessors.fromApplication(((AppNotificationService) this.self).context, SingletonComponentProvider.class);
                return component.provideComponent();
            }
        }
    }
}
