/*
 * Returns a value chosen by id when invoked. For id 0, it reads the first element of an ArrayList
 * target as a ValueHolder and returns its value. Every other id treats the target as a
 * MainActivity and builds a new VersionWarningScreen whose callback points back to that activity.
 */
package serialization;

import java.util.ArrayList;

import callbacks.MainActivityCallback;

import holders.ValueHolder;

import nl.talririx.fmx.activities.main.MainActivity;

import screens.VersionWarningScreen;

/**
 * Produces a value on demand; {@code id} selects which one.
 */
public final class LazyProvider implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Object target;

    public LazyProvider(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                // Throws if the list is empty or the target has another type.
                return ((ValueHolder) ((ArrayList) target).get(0)).value();
            default:
                {
                    MainActivity activity = (MainActivity) target;
                    int stable = MainActivity.$stable;
                    VersionWarningScreen screen = new VersionWarningScreen();
                    screen.callback = new MainActivityCallback(activity, 0);
                    return screen;
                }
        }
    }
}
