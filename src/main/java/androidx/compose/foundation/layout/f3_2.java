/*
 * Holds a helper that makes a read-only copy of a map, a DeleteRangeGesture type check, and an
 * AutoCloser.Watch clock taken from AutoCloser.a.
 */
package androidx.compose.foundation.layout;

import android.view.inputmethod.DeleteRangeGesture;

import androidx.room.support.AutoCloser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class f3_2 implements AutoCloser.Watch {
    public static Map a(HashMap hashMap) {
        // The map is copied first, so later changes to the passed map do not show through the
        // result.
        return Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    public static boolean b(Object other) {
        return other instanceof DeleteRangeGesture;
    }

    @Override
    public long getMillis() {
        return AutoCloser.a();
    }
}
