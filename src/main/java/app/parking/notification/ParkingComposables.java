/*
 * Holds five composable lambdas, each built once when the class is first loaded and then shared by
 * every caller. Each one wraps a different implementation object with composableLambdaInstance,
 * which takes an integer key and the tracked flag, here false. Callers read the static fields
 * directly.
 */
package app.parking.notification;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.parking.ui.ParkingComposableLambda;
import bledevices.ui.ComposableLambdaHolder;
import bledevices.ui.ComposeLambdaSwitch;
import settings.SettingsNavigationItemsViewModel;

public final class ParkingComposables {

    /**
     * The only lambda whose implementation is a class from this package, CloseCountdownContent.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-716474371, false, new CloseCountdownContent());
    /**
     * The same ComposeLambdaSwitch class can serve several lambdas; the argument 1 selects which
     * behaviour this instance uses.
     */
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(1597563218, false, new ComposeLambdaSwitch(1));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-486090444, false, new ParkingComposableLambda(2));
    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(-1403534168, false, new SettingsNavigationItemsViewModel(1));
    /**
     * As with the other fields, the integer key is passed through unchanged and identifies this
     * lambda to Compose.
     */
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(735945337, false, new ComposableLambdaHolder(2));
}
