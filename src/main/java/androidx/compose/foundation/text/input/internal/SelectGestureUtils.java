/*
 * Provides the platform SelectGesture class and a helper that adds four strings to a set, where
 * duplicate strings collapse into one entry.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectGesture;

import java.util.HashSet;

public final class SelectGestureUtils {
    public static final Class<?> selectGestureClass() {
        return SelectGesture.class;
    }

    public static final void addAllStrings(HashSet<String> hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }
}
