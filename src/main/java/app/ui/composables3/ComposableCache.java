/*
 * Keeps eleven composable lambdas as static singletons, each made by
 * ComposableLambdaKt.composableLambdaInstance from a fixed integer key, a false tracked flag and a
 * content object. They are built once during class initialization and every reader shares the same
 * instances.
 */
package app.ui.composables3;

import androidx.compose.material3.tl_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.about.AboutPreviewLambda;
import app.about.TopBarItemContent;
import app.main.ui.PreviewComposables;

public final class ComposableCache {
    /**
     * Java initializes these in textual order, so contentLambda10 and contentLambda11 are created
     * before contentLambda2; the numbers in the names do not reflect that order.
     */
    public static final ComposableLambda contentLambda1 = ComposableLambdaKt.composableLambdaInstance(1449611408, false, new DefaultItemChevronIcon());
    public static final ComposableLambda contentLambda10 = ComposableLambdaKt.composableLambdaInstance(1064118928, false, new DefaultItemTitleContent());
    /**
     * Four bodies are built with an integer argument, from material3 and from the about and
     * main.ui packages; the other seven are no-argument objects from this package.
     */
    public static final ComposableLambda contentLambda11 = ComposableLambdaKt.composableLambdaInstance(-323565241, false, new tl_2(2));
    public static final ComposableLambda contentLambda2 = ComposableLambdaKt.composableLambdaInstance(455004883, false, new NextArrowIconContent());
    public static final ComposableLambda contentLambda3 = ComposableLambdaKt.composableLambdaInstance(-1627608977, false, new NextArrowSemanticsIconContent());
    public static final ComposableLambda contentLambda4 = ComposableLambdaKt.composableLambdaInstance(368071453, false, new NextArrowRoleIconContent());
    public static final ComposableLambda contentLambda5 = ComposableLambdaKt.composableLambdaInstance(-1971756174, false, new DismissDialogAction());
    public static final ComposableLambda contentLambda6 = ComposableLambdaKt.composableLambdaInstance(733229092, false, new TopBarItemContent(1));
    public static final ComposableLambda contentLambda7 = ComposableLambdaKt.composableLambdaInstance(-76921338, false, new AboutPreviewLambda(1));
    public static final ComposableLambda contentLambda8 = ComposableLambdaKt.composableLambdaInstance(773200787, false, new DefaultItemTestContent());
    public static final ComposableLambda contentLambda9 = ComposableLambdaKt.composableLambdaInstance(-1096223283, false, new PreviewComposables(1));

}
