package bledevices.ui;

import androidx.navigation.NavDeepLink;

import app.settings.navigation.TrafficJam2;

public final class TaggedAction implements nc.a_2 {
    public final Object target;
    public final int kind;

    public TaggedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 runs the target, and kind 1 returns the deep-link result. Any other kind passes
     * TrafficJam2 to the target as a callback.
     */
    @Override
    public Object invoke() {
        int k = kind;
        Object t = target;
        if (k == 0) {
            ((nc.a_2) t).invoke();
            return yb.b0_2.a;
        }
        if (k == 1) {
            return NavDeepLink.d((NavDeepLink) t);
        }
        ((nc.l_2) t).invoke(TrafficJam2.INSTANCE);
        return yb.b0_2.a;
    }
}
