package bledevices.ui;

import androidx.compose.foundation.ScrollNode;
import androidx.navigation.NavDeepLink;

import nl.talririx.features.inappbrowser.InAppBrowserActivity;

public final class SwitchedAction implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public SwitchedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 2 are dispatched explicitly. Any higher kind treats the target as the browser
     * activity and finishes it.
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
            // Kinds 1 and 2 return the called method's result rather than unit.
            return ScrollNode.b((ScrollNode) t);
        }
        if (k == 2) {
            return NavDeepLink.a((NavDeepLink) t);
        }
        InAppBrowserActivity activity = (InAppBrowserActivity) t;
        int stable = InAppBrowserActivity.$stable;
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
