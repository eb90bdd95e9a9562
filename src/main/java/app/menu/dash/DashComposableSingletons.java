/*
 * Creates the composable lambdas for the dash screen once, when the class is loaded, and keeps
 * them in static final fields. Every use therefore shares one instance instead of building a new
 * lambda per composition. Each is wrapped by composableLambdaInstance with its own fixed integer
 * key and with tracking set to false.
 */
package app.menu.dash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.incident.screens.IconLambda;
import app.ui.licenseplate.SlotContentLambda;
import app.menu3.MenuIconItemLambda;
import app.menu3.MenuSpacerItemLambda;

/* compiled from: DashScreen.kt */
public final class DashComposableSingletons {
    /**
     * The key matches the one DashCloseIconComposable reports in its trace events.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1622646857, false, new DashCloseIconComposable());
    public static final ComposableLambda dashTitleLambda = ComposableLambdaKt.composableLambdaInstance(879546654, false, new MenuIconItemLambda(1));
    public static final ComposableLambda dashSubtitleLambda = ComposableLambdaKt.composableLambdaInstance(485723243, false, new IconLambda(2));
    public static final ComposableLambda dashEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1861859934, false, new MenuSpacerItemLambda(1));
    public static final ComposableLambda dashErrorLambda = ComposableLambdaKt.composableLambdaInstance(-713933113, false, new SlotContentLambda(2));
}
