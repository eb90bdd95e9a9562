/*
 * Holds three composable lambdas built once in the static initializer and shared by every use, so
 * no new lambda objects are created per composition.
 */
package exit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {

    public static final ComposableLambda previewContent;
    public static final ComposableLambda cancelButtonContent;
    public static final ComposableLambda titleContent;

    static {
        // The preview lambda is the sheet's drag handle; its body draws nothing.
        Function2 function2 = (composer, changed) -> Unit.INSTANCE;

        previewContent = ComposableLambdaKt.composableLambdaInstance(
                5817401,
                false,
                function2
        );

        Function2 function2_2 = new CancelButtonContent();

        // The key 801770133 matches the trace key inside CancelButtonContent; keep the two in step
        // if either changes.
        cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(
                801770133,
                false,
                function2_2
        );

        Function2 function2_3 = new CancelTextContent();

        // titleContent wraps CancelTextContent, which draws the cancel string, under its own key
        // 1887494837.
        titleContent = ComposableLambdaKt.composableLambdaInstance(
                1887494837,
                false,
                function2_3
        );
    }

}
