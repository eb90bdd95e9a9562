/*
 * Holds two composable lambdas, iconContent and sheetContent. Each is built once in the static
 * initializer and shared by every reader of these fields.
 */
package fuel.ui;

import androidx.compose.material.j3_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FuelComposables {
    public static final ComposableLambda iconContent;
    public static final ComposableLambda sheetContent;

    static {
        // The first argument is the lambda's fixed key, and false is passed as the tracking flag.
        iconContent = ComposableLambdaKt.composableLambdaInstance(960123246, false, new j3_2(2));
        sheetContent = ComposableLambdaKt.composableLambdaInstance(675097641, false, new ModeSwitchMap());
    }
}
