/*
 * Creates three shared composable lambdas once, when the class is first loaded. Each body is
 * wrapped by composableLambdaInstance with a fixed key and tracking off, so every caller gets the
 * same instance.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables2.SingletonComposableLambda;

public final class BottomSheetComposables {
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda visibilityLambda;
    public static final ComposableLambda singletonLambda;

    static {
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1376740442, false, CloseIconContentKt.getCloseIconContent());
        visibilityLambda = ComposableLambdaKt.composableLambdaInstance(1402419941, false, AppIconSheetVisibilityContentKt.getAppIconSheetVisibilityContent());
        // This body is the kind 1 instance of SingletonComposableLambda.
        singletonLambda = ComposableLambdaKt.composableLambdaInstance(-1990524680, false, new SingletonComposableLambda(1));
    }
}
