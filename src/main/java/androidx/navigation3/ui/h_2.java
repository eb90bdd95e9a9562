/*
 * Stateless function mapping a Scene to NavDisplayKt__NavDisplayKt.g of it; any other argument
 * fails the cast.
 */
package androidx.navigation3.ui;

import androidx.navigation3.scene.Scene;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NavDisplayKt__NavDisplayKt.g((Scene) obj);
    }
}
