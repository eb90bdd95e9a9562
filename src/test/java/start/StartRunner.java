/*
 * Runs one app start under Robolectric and records what it leaves on screen. start() grants the
 * requested permissions and can first finish the onboarding. It then sends the first intent
 * through launch() and keeps asking nextStarted() for the next screen: nextStarted() starts any
 * queued services and hands back one pending activity intent. Built activities collect in stack
 * and services in services. Each step is written to log through note(), and failure() catches a
 * build that throws so the run carries on. At the end the top live activity's windows are drawn by
 * shoot(), their texts are read by collectTexts(), and the recorded failures fail the test.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as Android would: Robolectric creates the application named in the manifest,
 * the launcher intent (or the one given by -Dstart.intent) goes to the activity the manifest resolves
 * it to, the activities and services it starts are started in turn, the main looper runs, and the
 * screen is written to target/start/screen.png with its visible texts in target/start/texts.txt.
 *
 * -Dstart.intent takes Android's intent URI syntax (Intent.parseUri): a plain URI such as
 * pelvario://app/toll/home or geo:52.1,5.1 is a VIEW intent with that data;
 * intent:#Intent;action=addHome;end gives an action (S.name=value an extra),
 * component=pkg/.Class a component. -Dstart.grant lists the runtime permissions the user has granted
 * (comma-separated, e.g. android.permission.ACCESS_FINE_LOCATION); -Dstart.user=known starts as a user
 * whose onboarding has finished (OnboardingViewModel.saveOnboardingFinished). The services that end in the
 * foreground are logged with their notification's title, text and actions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class StartRunner {
    /**
     * Caps the follow-up launches after the first intent, so screens that keep starting one
     * another cannot loop forever; with 12, at most 13 activities are launched in all.
     */
    private static final int MAX_STARTS = 12;

    /**
     * Every noted line in order; it is written to log.txt and printed once the run ends.
     */
    private final StringBuilder log = new StringBuilder();
    /**
     * Every activity built by launch(), in launch order; top() searches it from the end, and
     * isOver() uses it to tell other screens' windows from windows shown over the top one.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * Running services keyed by class name; the linked map keeps the foreground report in
     * first-start order, and a repeated start of the same class reuses its controller.
     */
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.LinkedHashMap<>();
    /**
     * Pre-incremented before each start command, so the first command gets id 1 and every later
     * one, across all services, gets the next number.
     */
    private int startIds;
    /**
     * Names of the activities and services whose build threw; any entry fails the test, but only
     * after the output files are written.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Activity intents seen but not yet launched, oldest first; nextStarted() adds each batch and
     * hands out one per call, so a batch of three is launched over three rounds.
     */
    private final java.util.Deque<Intent> pending = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        host.AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        note("application " + app.getClass().getName());
        // A missing or blank property grants nothing.
        String grant = System.getProperty("start.grant", "").trim();
        if (!grant.isEmpty()) Shadows.shadowOf(app).grantPermissions(grant.split(","));
        if ("known".equals(System.getProperty("start.user"))) {
            // A known user: the state the onboarding leaves behind when it finishes, through its own view model.
            ActivityController<nl.talririx.features.onboarding.composables.OnboardingActivity> onboarding =
                    Robolectric.buildActivity(nl.talririx.features.onboarding.composables.OnboardingActivity.class).setup();
            onboarding.get().getOnboardingViewModel().saveOnboardingFinished(onboarding.get());
            onboarding.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            // Drains whatever the onboarding's screen started, so nextStarted() later sees only
            // what the launched intent starts.
            while (Shadows.shadowOf(app).getNextStartedActivity() != null) { }
            while (Shadows.shadowOf(app).getNextStartedService() != null) { }
            note("known user: onboarding finished");
        }

        Intent intent = firstIntent(app);
        note("intent " + intent.toUri(Intent.URI_INTENT_SCHEME));
        launch(app, intent);

        // Each round waits for the next started activity and launches it; the first round that
        // finds none ends the loop.
        for (int i = 0; i < MAX_STARTS; i++) {
            Intent next = null;
            // work on a background thread (a geo link's road lookup) may start the next screen a little later
            for (long until = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < until; Thread.sleep(50)) {
                // Advances the looper clock before each poll, while the 50 ms sleep gives
                // background threads real time to run.
                frames(50);
                next = nextStarted(app);
            }
            // Nothing started within 3 s of real time: the start has settled.
            if (next == null) break;
            launch(app, next);
        }
        // A last stretch of frames lets the final screen lay out and animate before it is drawn;
        // 1000 ms runs 63 steps of 16 ms, 1008 ms in all.
        frames(1000);
        for (ServiceController<? extends Service> controller : services.values()) {
            Service service = controller.get();
            Notification n = Shadows.shadowOf(service).getLastForegroundNotification();
            // Only a service still in the foreground is reported; one that never posted a
            // foreground notification or has left the foreground is skipped.
            if (n == null || Shadows.shadowOf(service).isForegroundStopped()) continue;
            StringBuilder actions = new StringBuilder();
            // n.actions is null for a notification without actions; otherwise each action title is
            // appended in brackets.
            if (n.actions != null) for (Notification.Action a : n.actions) actions.append(" [").append(a.title).append("]");
            note("foreground " + service.getClass().getName() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + actions);
        }

        // An existing directory is reused; Files.write and FileOutputStream replace the earlier
        // files.
        File dir = new File("target/start");
        dir.mkdirs();
        Activity top = top();
        List<String> texts = new ArrayList<>();
        if (top != null) {
            note("screen " + top.getClass().getName());
            List<View> roots = rootViews(top);
            shoot(roots, new File(dir, "screen.png"));
            for (View root : roots) collectTexts(root, texts);
        } else {
            note("no activity is showing");
        }
        // The joined texts always end with a newline, so a screen without texts gives a file
        // holding one empty line.
        Files.write(new File(dir, "texts.txt").toPath(), String.join("\n", texts).concat("\n").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "log.txt").toPath(), log.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("---- start: log ----\n" + log + "---- start: visible texts ----\n" + String.join("\n", texts));
        // Raised only after the picture, texts and log are on disk, so they can be read for the
        // failed run.
        if (!failures.isEmpty()) throw new AssertionError("the start failed in: " + failures + " (see target/start/log.txt)");
    }

    /**
     * With no -Dstart.intent, the launcher intent is limited to this app's package, and the
     * new-task flag marks a start from outside any activity.
     */
    private Intent firstIntent(Application app) throws Exception {
        String spec = System.getProperty("start.intent", "").trim();
        if (spec.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            return launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Intent intent = Intent.parseUri(spec, Intent.URI_INTENT_SCHEME);
        // An intent naming neither component nor package is pinned to this app, so
        // resolveActivity() finds only the app's own activities for it.
        if (intent.getComponent() == null && intent.getPackage() == null) intent.setPackage(app.getPackageName());
        return intent;
    }

    /**
     * Services are started before activities are handed out, so what a screen started is running
     * before the next screen is built.
     */
    private Intent nextStarted(Application app) {
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        Intent serviceIntent;
        while ((serviceIntent = shadowApp.getNextStartedService()) != null) {
            startService(app, serviceIntent);
        }
        // Robolectric hands the started activities back last first; they open in the order they were started, so the
        // last one started ends on top.
        List<Intent> started = new ArrayList<>();
        // Inserting each at the front undoes Robolectric's order: if A then B were started, it
        // returns B then A, and the list becomes [A, B].
        for (Intent next; (next = shadowApp.getNextStartedActivity()) != null; ) started.add(0, next);
        pending.addAll(started);
        // Null when nothing is pending, which makes the waiting loop poll again.
        return pending.poll();
    }

    private void launch(Application app, Intent intent) {
        ActivityInfo info = resolveActivity(app, intent);
        if (info == null) {
            note("no activity handles " + intent);
            return;
        }
        // For an activity alias, targetActivity names the class to build, while the component
        // below keeps the alias name the intent was resolved to.
        String className = info.targetActivity != null ? info.targetActivity : info.name;
        intent.setComponent(new ComponentName(info.packageName, info.name));
        note("activity " + className);
        try {
            Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // Added before setup(), so an activity whose setup throws still counts for top() and
            // isOver().
            stack.add(controller.get());
            controller.setup();
        } catch (Throwable t) {
            failure("activity " + className, t);
        }
    }

    private ActivityInfo resolveActivity(Application app, Intent intent) {
        PackageManager pm = app.getPackageManager();
        // An explicit component is looked up directly; if the package manager does not know it, a
        // bare ActivityInfo with only package and class still lets launch() try to build the
        // class.
        if (intent.getComponent() != null) {
            try {
                return pm.getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                ActivityInfo info = new ActivityInfo();
                info.packageName = intent.getComponent().getPackageName();
                info.name = intent.getComponent().getClassName();
                return info;
            }
        }
        // First looks for activities that match with the default category, as an implicit start
        // would; if none match, it falls back to any match. The first result wins when several
        // match.
        List<ResolveInfo> found = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (found.isEmpty()) found = pm.queryIntentActivities(intent, 0);
        return found.isEmpty() ? null : found.get(0).activityInfo;
    }

    private void startService(Application app, Intent intent) {
        String className = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        // An implicit service intent goes to the first service the package manager matches.
        if (className == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
            if (found.isEmpty()) {
                note("no service handles " + intent);
                return;
            }
            ServiceInfo info = found.get(0).serviceInfo;
            className = info.name;
        }
        note("service " + className);
        try {
            // A running service gets the new start command, as Android hands it to the same instance.
            ServiceController<? extends Service> running = services.get(className);
            if (running == null) {
                Class<? extends Service> cls = Class.forName(className).asSubclass(Service.class);
                running = Robolectric.buildService(cls, intent).create();
                services.put(className, running);
            } else {
                running.withIntent(intent);
            }
            // Sent on both paths, so a newly created service also gets its first start command.
            running.startCommand(0, ++startIds);
        } catch (Throwable t) {
            failure("service " + className, t);
        }
    }

    /**
     * Returns the newest activity that is neither finishing nor destroyed. If all of them are, it
     * returns the newest one anyway, and it returns null only when nothing was launched: with [A,
     * B] and B finished, A is returned.
     */
    private Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The activity's window first, then the windows shown over it (dialogs, sheets, popups). */
    private List<View> rootViews(Activity top) {
        List<View> roots = new ArrayList<>();
        View decor = top.getWindow().getDecorView();
        roots.add(decor);
        try {
            // WindowManagerGlobal's view list holds every window root of the process and is not
            // public, so it is read by reflection; a copy is iterated so windows added or removed
            // meanwhile do not disturb the loop.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) views.get(instance))) {
                View view = (View) v;
                // Skips the top activity's decor, which is already first, hidden windows, and
                // through isOver() the decor views of other launched activities.
                if (view != decor && view.getVisibility() == View.VISIBLE && view.getContext() != null
                        && isOver(view, top)) {
                    roots.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            // If reflection fails, only the activity's own window is drawn and read.
            note("window list unavailable: " + e);
        }
        return roots;
    }

    /**
     * Only another launched activity's decor is excluded; dialogs and popups of older activities
     * still pass as over the top one.
     */
    private boolean isOver(View view, Activity top) {
        for (Activity a : stack) {
            if (a != top && view == a.getWindow().getDecorView()) return false;
        }
        return true;
    }

    private void shoot(List<View> roots, File file) throws Exception {
        View base = roots.get(0);
        // The base window sets the picture's size, with at least 1x1 so createBitmap never gets a
        // zero dimension before the first layout.
        int width = Math.max(base.getWidth(), 1);
        int height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Rect frame = new Rect(0, 0, width, height);
        Rect at = new Rect();
        for (View root : roots) {
            // A window that has not been laid out has nothing to draw.
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            at.set(0, 0, root.getWidth(), root.getHeight());
            // Other windows are placed in the base frame by their gravity and x/y offsets. For
            // example, a 720x200 window with bottom gravity and y 0 in the 720x1560 frame gets top
            // 1360 and left 0.
            if (root != base && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), frame, lp.x, lp.y, at);
            }
            // Saving and restoring keeps one window's translation off the next.
            int save = canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        note("png " + file.getPath() + " " + width + "x" + height);
    }

    private void collectTexts(View view, List<String> texts) {
        // isShown() also checks every ancestor, so a hidden branch is skipped whole.
        if (!view.isShown()) return;
        // Compose content is read from the root's semantics tree; the view's children are still
        // walked below.
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
            collectSemantics(node, texts);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (((TextView) view).getHint() != null) texts.add("[hint] " + ((TextView) view).getHint());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /**
     * Walks depth first, parent before children; the unmerged tree keeps each node's own
     * properties rather than those merged up from its children, so a text is listed once.
     */
    private void collectSemantics(SemanticsNode node, List<String> texts) {
        SemanticsConfiguration config = node.getConfig();
        addAll(config, SemanticsProperties.INSTANCE.getText(), texts, "");
        addAll(config, SemanticsProperties.INSTANCE.getEditableText(), texts, "[field] ");
        addAll(config, SemanticsProperties.INSTANCE.getContentDescription(), texts, "[description] ");
        for (SemanticsNode child : node.getChildren()) collectSemantics(child, texts);
    }

    /**
     * Text and content description hold lists, while editable text holds a single value, so both
     * shapes are handled and null or empty entries are dropped: a field showing Utrecht gives
     * "[field] Utrecht".
     */
    private static void addAll(SemanticsConfiguration config, SemanticsPropertyKey<?> key, List<String> texts, String prefix) {
        if (!config.contains(key)) return;
        Object value = config.get(key);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null && item.toString().length() > 0) texts.add(prefix + item);
            }
        } else if (value != null && value.toString().length() > 0) {
            texts.add(prefix + value);
        }
    }

    /**
     * Moves the main looper's clock a frame at a time: under the paused choreographer (host.PausedChoreographer) a
     * screen's layout and frames run only as the clock passes them, and an infinite animation runs only for that time.
     */
    private static void frames(long millis) {
        // Rounds up to whole 16 ms steps: 50 ms becomes 4 steps, 64 ms of clock.
        for (long at = 0; at < millis; at += 16) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private void note(String line) {
        log.append(line).append('\n');
    }

    /**
     * The log keeps the full stack trace, while failures keeps only the short name that goes into
     * the final assertion message.
     */
    private void failure(String what, Throwable t) {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        failures.add(what);
        note(what + " failed: " + trace);
    }
}
