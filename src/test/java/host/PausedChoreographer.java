package host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's frames: a device's display asks for a frame each refresh, while Robolectric's choreographer, left
 * unpaused, advances the clock by a frame and runs the next frame at once whenever one is asked for, so a screen with
 * an infinite animation (a shimmer, a spinner) keeps an idle main looper busy for ever. Paused, as it is here before
 * each test's application is created (a Robolectric plugin, named in META-INF/services), a frame runs when the clock
 * passes it, one at each step the clock takes: a test that needs a screen's frames (a layout, a slide-in) idles the
 * main looper for a time, in steps where it needs many; an idle of no time runs nothing queued behind a pending
 * layout. Robolectric's recreate of an activity needs its new window laid out at once: a test unpauses around it.
 */
public class PausedChoreographer implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowChoreographer.setPaused(true);
    }
}
