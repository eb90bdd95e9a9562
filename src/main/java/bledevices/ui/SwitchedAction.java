package bledevices.ui;

import nl.talririx.features.inappbrowser.InAppBrowserActivity;

public final class SwitchedAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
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
    public kotlin.Unit invoke() {
        int k = kind;
        Object t = target;
        if (k == 0) {
            ((kotlin.jvm.functions.Function0) t).invoke();
            return kotlin.Unit.INSTANCE;
        }
        if (k == 1) {
            throw new UnsupportedOperationException(); // Compose's own lambda (the library runs its own); never built here
        }
        if (k == 2) {
            throw new UnsupportedOperationException(); // Navigation's own lambda (the library runs its own); never built here
        }
        InAppBrowserActivity activity = (InAppBrowserActivity) t;
        int stable = InAppBrowserActivity.$stable;
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
