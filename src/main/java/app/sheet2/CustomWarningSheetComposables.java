/*
 * Holds two composable lambdas created when the class initializes: sheetLambda wraps
 * CustomWarningSheetContent and shares its trace key, while contentLambda wraps m0_2(1).
 */
package app.sheet2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.m0_2;

public final class CustomWarningSheetComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1966113877, false, new m0_2(1));
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-1365206550, false, new CustomWarningSheetContent());
}
