/*
 * Holds shared composable lambdas for settings rows, icons and texts. Each one is built once, when
 * the class is first loaded, and every caller reuses that same instance instead of allocating a
 * new lambda on each composition.
 */
package settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.incident.screens.ServiceVehicleLambda;
import app.incident.screens.WarningIconItem;
import reportslist.filter.ComposableSingleton;

public final class ComposableSingletons2 {
   /**
    * Each instance gets a fixed integer key and false for tracking. The wrapped objects are plain
    * Compose function objects, and some take a constructor number that is passed through
    * unchanged.
    */
   public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(-138709916, false, new SettingsHeaderContent());
   public static final ComposableLambda serviceVehicleContent = ComposableLambdaKt.composableLambdaInstance(732111683, false, new ServiceVehicleLambda(1));
   public static final ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-1488109455, false, new SettingsItemContent());
   public static final ComposableLambda warningIconContent = ComposableLambdaKt.composableLambdaInstance(58313818, false, new WarningIconItem(1));
   public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(1404068025, false, new SettingsIconContent());
   public static final ComposableLambda labelContent = ComposableLambdaKt.composableLambdaInstance(-1545145064, false, new SettingsLabelContent());
   public static final ComposableLambda descriptionContent = ComposableLambdaKt.composableLambdaInstance(1350575996, false, new SettingsDescriptionContent());
   public static final ComposableLambda singletonContent = ComposableLambdaKt.composableLambdaInstance(1507869943, false, new ComposableSingleton(1));
}
