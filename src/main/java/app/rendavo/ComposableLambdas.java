/*
 * Holds three composable lambda singletons, built once when the class is initialized; each wraps a
 * content object under its own fixed integer key and is created with tracking turned off.
 */
package app.rendavo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bledevices.adapters.MainBottomSheetPreviewSwitch;

public final class ComposableLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1761439880, false, new HeaderIconContent());
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(187694167, false, new EmptyHeaderContent());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1141397301, false, new MainBottomSheetPreviewSwitch(1));
}
