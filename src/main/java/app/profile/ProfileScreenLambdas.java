/*
 * Holds the profile screen's six composable lambdas as static singletons. Each is created once
 * with a fixed key, so every composition reuses the same instance. The close icon's key matches
 * the trace key used inside CloseIconContent.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProfileScreenLambdas {
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-1993907324, false, new CloseIconContent());
    public static final ComposableLambda emptyTopBar = ComposableLambdaKt.composableLambdaInstance(665082905, false, new EmptyTopBarContent());
    public static final ComposableLambda externalLinkItem = ComposableLambdaKt.composableLambdaInstance(-1071158288, false, new ExternalLinkIconItem());
    public static final ComposableLambda externalLinkWidth = ComposableLambdaKt.composableLambdaInstance(388201456, false, new ExternalLinkIconWidth());
    public static final ComposableLambda externalLinkIcon = ComposableLambdaKt.composableLambdaInstance(1801440601, false, new ExternalLinkIcon());
    public static final ComposableLambda logoutButtonLabel = ComposableLambdaKt.composableLambdaInstance(2116992100, false, new LogoutButtonLabel());
}
