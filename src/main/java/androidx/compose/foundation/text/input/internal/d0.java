/*
 * Two static helpers. The first builds a new HashMap holding exactly one class-to-entry mapping.
 * The second tests whether an object is a platform SelectGesture, which is false for null.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectGesture;

import java.util.HashMap;

import encoders.ModeSwitchMap;

public final class d0 {
    public static HashMap a(Class cls, ModeSwitchMap.Entry value) {
        HashMap map = new HashMap<>();
        map.put(cls, value);
        return map;
    }

    public static boolean b(Object obj) {
        return obj instanceof SelectGesture;
    }
}
