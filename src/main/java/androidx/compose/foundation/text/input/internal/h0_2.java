/*
 * Tests whether an object is a platform InsertGesture. It also implements the result callback with
 * an empty body, so an exception reported to it has no effect.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.InsertGesture;

import transport.ConfettiUpdateScope;

public final class h0_2 implements ConfettiUpdateScope {
    public static boolean b(Object obj) {
        return obj instanceof InsertGesture;
    }

    @Override
    public void onResult(Exception e) {

    }
}
