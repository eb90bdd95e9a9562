/*
 * Holds six static ComposableLambda singletons created at class initialisation. Three of them
 * register the error-text bodies for last name, zipcode and a missing entry, under the same keys
 * those bodies trace with. lambdaF wraps the function object returned by
 * NawScreenContentKt.getNawScreenContent() rather than a new instance.
 */
package app.checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.listitem.ComposableLambdaFactory;

public final class EditNawLambdaHolder {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-1718627153, false, new ComposableLambdaFactory(1));
    public static final ComposableLambda lastNameNumberErrorLambda = ComposableLambdaKt.composableLambdaInstance(649282712, false, new LastNameNumberErrorLambda());
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(1995036919, false, new androidx.compose.foundation.lazy.grid.g0_2(2));
    public static final ComposableLambda invalidZipcodeErrorLambda = ComposableLambdaKt.composableLambdaInstance(2009294859, false, new InvalidZipcodeErrorLambda());
    public static final ComposableLambda doesntExistErrorLambda = ComposableLambdaKt.composableLambdaInstance(1651075124, false, new DoesntExistErrorLambda());
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(139258820, false, NawScreenContentKt.getNawScreenContent());
}
