package bledevices.ui;

import androidx.navigation.NavDeepLink;

import app.settings.navigation.TrafficJamsCategory;

public final class TaggedAction implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public TaggedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 runs the target, and kind 1 returns the deep-link result. Any other kind passes
     * TrafficJamsCategory to the target as a callback.
     */
    @Override
    public Object invoke() {
        int k = kind;
        Object t = target;
        if (k == 0) {
            ((kotlin.jvm.functions.Function0) t).invoke();
            return kotlin.Unit.INSTANCE;
        }
        if (k == 1) {
            return NavDeepLink.d((NavDeepLink) t);
        }
        ((kotlin.jvm.functions.Function1) t).invoke(TrafficJamsCategory.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
