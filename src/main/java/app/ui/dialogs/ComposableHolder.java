/*
 * Holds one composable lambda, created once when the class loads and reused on every access.
 */
package app.ui.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(642018276, false, new androidx.compose.foundation.lazy.grid.c0_2(4));

}
