/*
 * Holds one static composable lambda, built once when the class loads, that wraps
 * PreviewComposables created with argument 0 and passes false as its tracking flag.
 */
package app.main.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogComposables {
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(
             -921052698, false, new PreviewComposables(0));
}
