/*
 * Each test steps Robolectric's paused main looper clock by set amounts and reads the manager's
 * alert state between steps, to bracket when the delayed clear for a toast fires.
 */
package app.launcher.factory;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** One toast at a time; each stays for its duration, and a newer one is not cut short by an older one's end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastManagerTest {

    @Test
    public void toastIsClearedWhenItsDurationHasPassed() {
        ToastManager manager = new ToastManager();
        ToastManager.AlertState state = new ToastManager.AlertState("Saved", ToastManager.ToastDuration.LONG);
        manager.show(state);
        assertSame(state, manager.getAlertState().getValue());

        // A LONG toast must still be shown at 3000 ms and gone by 3600 ms.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertSame(state, manager.getAlertState().getValue());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(manager.getAlertState().getValue());
    }

    @Test
    public void newerToastReplacesAndOutlivesTheOlder() {
        ToastManager manager = new ToastManager();
        manager.show(new ToastManager.AlertState("First"));
        // The second toast arrives while the first is still within its time.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ToastManager.AlertState second = new ToastManager.AlertState("Second");
        manager.show(second);

        // At 2500 ms in total the newer state must still be the current one.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertSame(second, manager.getAlertState().getValue());
        // Cleared 2100 ms after its own show, so the default duration falls after 1000 ms and by
        // 2100 ms.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertNull(manager.getAlertState().getValue());
    }
}
