/*
 * A no-argument function that returns DragGestureDetectorKt.f() for classId 0 and
 * NavBackStackEntryImpl.c() for any other value.
 */
package androidx.compose.foundation.gestures;

import androidx.navigation.internal.NavBackStackEntryImpl;

import kotlin.jvm.functions.Function0;

public final class PairingRepository implements Function0 {
    public final int classId;

    public PairingRepository(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                // The default covers every classId except 0.
                return NavBackStackEntryImpl.c();
            }
            case 0: {
                return DragGestureDetectorKt.f();
            }
        }
    }
}
