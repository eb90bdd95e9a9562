/*
 * Two static ComposableLambda wrappers, one around LanguageIconItem and one around
 * ComposableLambdaSet(0). Both are built once at class initialization, untracked, with keys
 * -2017319331 and 1401732238.
 */
package app.composables2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderC {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    static {
        ComposableLambda composableLambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(-2017319331, false, new LanguageIconItem());
        firstLambda = composableLambdaInstance1;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(1401732238, false, new ComposableLambdaSet(0));
        secondLambda = composableLambdaInstance2;
    }
}
