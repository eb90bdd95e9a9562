/*
 * Holds four shared composable lambdas, each created once at class initialization under its own
 * fixed key and with tracking off, so every reader gets the same instance. The last two wrap
 * MenuTextItemLambdas and WarningsTextItemLambdas, each built with argument 1.
 */
package app.menu.entries;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.menu.compose.MenuTextItemLambdas;
import app.menu.compose.WarningsTextItemLambdas;

public final class NavComposables {
        public static final ComposableLambda primaryLambda;
        public static final ComposableLambda secondaryLambda;
        public static final ComposableLambda tertiaryLambda;
        public static final ComposableLambda quaternaryLambda;

        static {
                primaryLambda = ComposableLambdaKt.composableLambdaInstance(919109149, false, new AchievementsEntryContent());

                secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1287169606, false, new TripHistoryEntryContent());

                tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(820151628, false, new MenuTextItemLambdas(1));

                quaternaryLambda = ComposableLambdaKt.composableLambdaInstance(-341794174, false, new WarningsTextItemLambdas(1));
        }
}
