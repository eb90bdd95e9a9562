/*
 * Writes four strings to the key data strictly in argument order. Separately, tests whether an
 * object is a platform DeleteGesture, which is false for null.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

import keys.KeyData;

public final class l0_2 {
    public static void a(
            KeyData keyData,
            String k1,
            String k2,
            String k3,
            String k4
    ) {
        keyData.write(k1);
        keyData.write(k2);
        keyData.write(k3);
        keyData.write(k4);
    }

    public static boolean b(Object obj) {
        return obj instanceof DeleteGesture;
    }
}
