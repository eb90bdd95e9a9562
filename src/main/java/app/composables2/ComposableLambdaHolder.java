/*
 * Holds five static ComposableLambda wrappers, each pairing a fixed integer key with a concrete
 * body object. They are created once, when the class is initialized. Because the fields are static
 * finals, every reader shares the same wrapper and body instances. The false argument builds each
 * wrapper untracked.
 */
package app.composables2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda fifthLambda;
    static {
        ComposableLambda composableLambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(775768106, false, new ReportItemComposable(0));
        firstLambda = composableLambdaInstance1;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(297062044, false, new ComposableSingletonLambda(0));
        secondLambda = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-1008288017, false, new FilledButtonReportText());
        thirdLambda = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-1992851169, false, new SingletonLambdaHolder(0));
        fourthLambda = composableLambdaInstance4;
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(1528193853, false, new ComposableSingletonLambdaTwo(0));
        fifthLambda = composableLambdaInstance5;
    }
}
