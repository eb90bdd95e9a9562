/*
 * Exercises the PermissionChecker.INSTANCE singleton with plain Robolectric activities. The first
 * test registers a fine-location listener and requests the permission with a callback, checking
 * the pending and requested state. It then hands the activity's recorded request back to
 * onRequestPermissionsResult as denied, and both the callback and the listener must hear false.
 * The second test grants a permission up front, and the callback must answer true at once with no
 * request made.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A permission request's answer comes back through the activity and reaches the requester and the listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCheckerTest {

    @Test
    public void answerReachesTheRequesterAndTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionChecker checker = PermissionChecker.INSTANCE;
        List<String> answers = new ArrayList<>();
        List<Boolean> heard = new ArrayList<>();
        // Listeners are keyed by permission; as Kotlin function types called from Java, they must
        // return Unit.INSTANCE.
        checker.getListeners().put(Manifest.permission.ACCESS_FINE_LOCATION, granted -> {
            heard.add(granted);
            return kotlin.Unit.INSTANCE;
        });

        checker.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, (permission, granted) -> {
            answers.add(permission + "=" + granted);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(checker.isRequestPending());
        assertTrue(checker.hasRequested(activity, Manifest.permission.ACCESS_FINE_LOCATION));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code and permissions are the ones the checker passed to the activity, so the
        // answer matches its own request; the results array has one entry per permission.
        checker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // The callback hears each permission with its result, here one denial.
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION + "=false"), answers);
        assertEquals(List.of(false), heard);
        assertFalse(checker.isRequestPending());
        // The checker is a singleton, so a listener left registered would also hear answers in the
        // other test.
        checker.getListeners().clear();
    }

    @Test
    public void heldPermissionIsAnsweredWithoutAsking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted on the application's shadow, which is what the permission check reads.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<Boolean> answers = new ArrayList<>();

        PermissionChecker.INSTANCE.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, (permission, granted) -> {
            answers.add(granted);
            return kotlin.Unit.INSTANCE;
        });

        assertEquals(List.of(true), answers);
        // No request reached the activity, and a permission already held is not marked as
        // requested.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(PermissionChecker.INSTANCE.hasRequested(activity, Manifest.permission.READ_CONTACTS));
    }
}
