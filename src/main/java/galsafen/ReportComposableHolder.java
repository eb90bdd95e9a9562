/*
 * Three shared composable lambdas, each created once at class load with a fixed distinct key and
 * tracking off, so every caller reuses one instance.
 */
package galsafen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.composables2.ComposableLambdaSet;
import app.sheet.ComposableSingletonsHolder;

public final class ReportComposableHolder {

    public static final ComposableLambda lambdaSetLambda = ComposableLambdaKt.composableLambdaInstance(-1636239091, false,new ComposableLambdaSet(1));

    public static final ComposableLambda linkIconRowItemLambda = ComposableLambdaKt.composableLambdaInstance(-119471043, false, new LinkIconRowItem());

    public static final ComposableLambda singletonsHolderLambda = ComposableLambdaKt.composableLambdaInstance(-1791269870, false,new ComposableSingletonsHolder(1));
}
