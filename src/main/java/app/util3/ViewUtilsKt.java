/*
 * Main-thread helpers: a delayed post on the shared main handler, and a dp-to-pixel conversion.
 */
package app.util3;

import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;

import kotlin.jvm.functions.Function0;


public final class ViewUtilsKt {
    public static final void runOnMainDelayed(long millis, Function0 action) {
        ((Handler) MainHandlerHolder.mainHandler.getValue()).postDelayed(() -> action.invoke(), millis);
    }

    public static final float dpToPx(Number $this$dpToPx) {
        // Uses the system display metrics and scales by density. For example, 16 dp at density 2.0
        // gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx.floatValue(), Resources.getSystem().getDisplayMetrics());
    }
}
