/*
 * Five static ComposableLambda wrappers, built once at class initialization. They wrap
 * WarningsLambda(1), DefaultItemContent, PlaySettingsButtonContent and the two border warning
 * bodies (off, then on). Each one is untracked and has its own fixed key.
 */
package app.composables2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.incident.screens.WarningsLambda;

public final class ComposableLambdaHolderB {
    /**
     * The static block assigns the fields in declaration order. Reading any one of them
     * initializes all five, so every body object is constructed at that moment.
     */
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda fifthLambda;
    static {
        // WarningsLambda comes from another package and is constructed with the integer 1. What
        // that value selects is defined in that class, not here.
        ComposableLambda composableLambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(1448447091, false, new WarningsLambda(1));
        firstLambda = composableLambdaInstance1;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(-468282277, false, new DefaultItemContent());
        secondLambda = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-775760092, false, new PlaySettingsButtonContent());
        thirdLambda = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-1238900164, false, new BorderWarningsOffComposable());
        fourthLambda = composableLambdaInstance4;
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(274655219, false, new BorderWarningsOnComposable());
        fifthLambda = composableLambdaInstance5;
    }
}
