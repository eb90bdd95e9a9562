/*
 * Holds two composable lambda singletons. Each is created once at class load with a fixed key, is
 * not tracked, and wraps a factory built with argument 1.
 */
package app.ui.pager2;

import androidx.compose.material.k6_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.toast.ComposeLambdaFactory;

public final class PagerComposables {

    // <editor-fold defaultstate="collapsed" desc="static fields">
    public static final ComposableLambda pagerLambdaPrimary = ComposableLambdaKt.composableLambdaInstance(1963163193, false, new k6_2(1));
    /**
     * The key must stay fixed for the program's lifetime, because Compose uses it to match this
     * lambda across recompositions.
     */
    public static final ComposableLambda pagerLambdaSecondary = ComposableLambdaKt.composableLambdaInstance(-481739865, false, new ComposeLambdaFactory(1));
    // </editor-fold>

}
