/*
 * Drives the app's start paths on a paused main looper, where posted work runs only when the test
 * idles the looper or advances its clock. Before every test, setUp installs the host keystore
 * provider and empties FileProvider's static root cache. A known user is made by recording the
 * onboarding as finished through OnboardingActivity's view model before MainActivity is built. The
 * tests then check the next started activity, the last permission request and the base service's
 * foreground notification.
 */
package nl.talririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;
import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.launcher.presentation.LauncherActivity;
import nl.talririx.services.base.TalririxBaseService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowService;
import rge.tech.usuarios.R;

/** The start paths of TalririxApplication: a first run, a known user, and the permanent notification's Exit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathsTest {
    /**
     * The application Robolectric creates for the running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Installed before any activity or service of the test is built.
        host.AndroidKeyStoreProvider.install();
        // Each test has its own files directory; FileProvider keeps the roots it read first for the whole JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflective access has to be opened before it is read.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void firstRunGoesFromTheLauncherThroughMainToOnboarding() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // The intent the launcher started; its component must name MainActivity.
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Runs the work MainActivity posted during setup, which is where it starts the onboarding.
        shadowOf(Looper.getMainLooper()).idle();

        // the map asks for no location before the onboarding: the onboarding is the one screen started
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The main screen finishes itself once it has started the onboarding.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void knownUserStaysOnTheMainMap() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Records the onboarding as finished, so the MainActivity built next treats the user as
        // known.
        onboarding.getOnboardingViewModel().saveOnboardingFinished(onboarding);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen's pager makes the map's page as it is laid out, on a frame: frames come as the clock moves
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertFalse(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next started intent may be absent or have no component; only an intent that names a
        // component is checked against the onboarding.
        if (next != null && next.getComponent() != null) assertNotEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.getMapFragment().isResumed());
        // with no location permission yet, the map asks for it (LocationPermissionViewModel's check)
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The exact request code the map's permission request uses.
        assertEquals(1234614, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void exitInThePermanentNotificationStopsTheBaseServiceAndTheApp() throws Exception {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.getOnboardingViewModel().saveOnboardingFinished(onboarding);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granted before the service is built, so it starts with location and notification
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // startCommand(0, 1) delivers a start with flags 0 and start id 1.
        TalririxBaseService service = Robolectric.buildService(TalririxBaseService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);

        Notification.Action exit = null;
        for (Notification.Action action : notification.actions) {
            // contentEquals compares the String with the CharSequence title by content; if several
            // actions carry the Exit title, the last one wins.
            if (app.getString(R.string.action_exit).contentEquals(action.title)) exit = action;
        }
        assertNotNull(exit);
        // Sends the action's PendingIntent as a tap on Exit would.
        exit.actionIntent.send();
        // (the main thread holds its messages until the screen's next frame, which comes as the clock moves)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The service must have stopped itself and left the foreground, and the earlier
        // MainActivity must be finishing.
        assertTrue(shadow.isStoppedBySelf());
        assertTrue(shadow.isForegroundStopped());
        assertTrue(main.isFinishing());
    }
}
