/*
 * Holds four static ComposableLambda singletons, each created once at class initialisation from a
 * key and a body. The keys of acceptTermsLambdaB, C and D match the ones that
 * AcceptTermsScreenLambda, AcceptTermsScreenAltLambda and AcceptTermsDisabledScreenLambda pass to
 * traceEventStart.
 */
package app.checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AcceptTermsLambdaHolder {
    public static final ComposableLambda acceptTermsLambdaA = ComposableLambdaKt.composableLambdaInstance(-1670408572, false, new AcceptTermsIconLambda());
    public static final ComposableLambda acceptTermsLambdaB = ComposableLambdaKt.composableLambdaInstance(-1725563515, false, new AcceptTermsScreenLambda());
    public static final ComposableLambda acceptTermsLambdaC = ComposableLambdaKt.composableLambdaInstance(-1965296719, false, new AcceptTermsScreenAltLambda());
    public static final ComposableLambda acceptTermsLambdaD = ComposableLambdaKt.composableLambdaInstance(-1003288229, false, new AcceptTermsDisabledScreenLambda());
}
