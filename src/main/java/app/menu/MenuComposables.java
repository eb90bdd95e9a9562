/*
 * Holds one shared composable lambda whose body is CloseIconOrNoOp(1). It is created under a fixed
 * key with tracking off.
 */
package app.menu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.menu.compose.CloseIconOrNoOp;

public final class MenuComposables {
    public static final ComposableLambda MENU_LAMBDA = ComposableLambdaKt.composableLambdaInstance(456583757, false, new CloseIconOrNoOp(1));
}
