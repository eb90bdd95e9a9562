/*
 * Static composable lambda instances for the warning settings screens. Each is built once at class
 * initialisation from a fixed key and a body object, so callers share one instance instead of
 * allocating one per composition. The icon item bodies fill most entries, and
 * incidentsPreviewLambda wraps IncidentsWarningsContent, whose trace event uses the same key.
 */
package app.incident.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SettingsWarningsComposables3 {
    public static final ComposableLambda hazardIntroLambda = ComposableLambdaKt.composableLambdaInstance(-614959690, false, new EmergencyIconItem());

    public static final ComposableLambda wrongWayLambda = ComposableLambdaKt.composableLambdaInstance(-2054762579, false, new AccidentIconItem());

    public static final ComposableLambda hazardTrafficLambda = ComposableLambdaKt.composableLambdaInstance(-969404754, false, new PersonOnRoadIconItem());

    public static final ComposableLambda bridgeLambda = ComposableLambdaKt.composableLambdaInstance(115953071, false, new StationaryVehicleIcon());

    /**
     * IconItemVariant, and WarningIconItem below, take an int kind, here 0.
     */
    public static final ComposableLambda bumpyRoadLambda = ComposableLambdaKt.composableLambdaInstance(1201310896, false, new IconItemVariant(0));

    public static final ComposableLambda warningsListLambda = ComposableLambdaKt.composableLambdaInstance(-2008298575, false, new ObstacleIconItem());

    public static final ComposableLambda sharedWarningsLambda = ComposableLambdaKt.composableLambdaInstance(-922940750, false, new WarningIconItem(0));

    public static final ComposableLambda incidentsLambda = ComposableLambdaKt.composableLambdaInstance(162417075, false, new OtherIconItem());

    /**
     * This is the only body built from a class outside this package.
     */
    public static final ComposableLambda scrollingLambda = ComposableLambdaKt.composableLambdaInstance(956469468, false,
            new androidx.compose.foundation.gestures.l_2(1));

    public static final ComposableLambda incidentsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(45327815, false, new IncidentsWarningsContent());
}
