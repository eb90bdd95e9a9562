/*
 * Holds four picker content blocks as shared static composable lambdas, each built once when the
 * class loads.
 */
package app.dropdown;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PickerComposables {
    /**
     * Each lambda has a fixed group key and an untracked flag, and wraps one composable block
     * instance.
     */
    public static final ComposableLambda contentLambda1 = ComposableLambdaKt.composableLambdaInstance(1916203220, false, new CountryItemComposable());
    public static final ComposableLambda contentLambda2 = ComposableLambdaKt.composableLambdaInstance(1475999093, false, new CountrySemanticsComposable());
    public static final ComposableLambda contentLambda3 = ComposableLambdaKt.composableLambdaInstance(-2029723610, false, new DropdownPreviewComposable());
    public static final ComposableLambda contentLambda4 = ComposableLambdaKt.composableLambdaInstance(-1321385853, false, new DropdownDemoComposable());
}
