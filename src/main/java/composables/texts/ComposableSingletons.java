/*
 * Creates five composable lambdas once, in the static initializer, and keeps them in public
 * constants so every composition shares the same instances. Callers read the fields; they never
 * build the lambdas themselves.
 */
package composables.texts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons{
     public static final ComposableLambda checkMarkSpacer;



     public static final ComposableLambda checkMark;



     public static final ComposableLambda inputTextOne;



     public static final ComposableLambda inputTextTwo;



     public static final ComposableLambda checkMarkTextFieldContent;



    static {
        // Each instance gets a fixed integer key, which the runtime uses as its group key, and
        // false for the tracked flag. Each key must not clash with other lambdas.
        checkMarkSpacer = ComposableLambdaKt.composableLambdaInstance(-1178124543, false, new CheckMarkSpacerLambda());
        checkMark = ComposableLambdaKt.composableLambdaInstance(-1200033162, false, new CheckMarkLambda(0));
        inputTextOne = ComposableLambdaKt.composableLambdaInstance(-736461060, false, new InputTextLambdaOne(0));
        inputTextTwo = ComposableLambdaKt.composableLambdaInstance(1075536499, false, new InputTextLambdaTwo(0));
        checkMarkTextFieldContent = ComposableLambdaKt.composableLambdaInstance(1812989258, false, new CheckMarkTextFieldContent());
    }
}
