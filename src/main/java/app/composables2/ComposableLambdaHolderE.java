/*
 * Three static ComposableLambda wrappers, built once at class initialization, untracked, each with
 * its own fixed key. They wrap PreviewContent(1), SingletonComposableLambda(0) and a body from a
 * Compose foundation text package constructed with 1.
 */
package app.composables2;

import androidx.compose.foundation.text.p4_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.PreviewContent;

public final class ComposableLambdaHolderE {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    static {
        ComposableLambda composableLambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(1180761960, false, new PreviewContent(1));
        firstLambda = composableLambdaInstance1;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(-590933636, false, new SingletonComposableLambda(0));
        secondLambda = composableLambdaInstance2;
        // This body is stored the same way as the other two. Its behavior for the constructor
        // value 1 is defined in its own class.
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(1217654335, false, new p4_2(1));
        thirdLambda = composableLambdaInstance3;
    }
}
