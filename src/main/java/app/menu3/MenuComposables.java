/*
 * Holds ten composable lambda singletons for the menu. Each is built once, when the class
 * initializes, and is then shared by every caller that reads the field. composableLambdaInstance
 * makes each one from a fixed integer group key, the tracked flag set to false and a block object.
 * The key identifies that lambda's group in the composition, so each field keeps its identity
 * across recompositions.
 */
package app.menu3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.telmetro.ComposableSingletonLambda;
import app.incident.screens.IconLambda;
import app.incident.screens.IconTextLambda;
import app.ui.licenseplate.SlotContentLambda;
import app.ui.licenseplate.TextItemLambda;

public final class MenuComposables {
    public static final ComposableLambda menuLambdaA = ComposableLambdaKt.composableLambdaInstance(-618969700, false, new MenuSpacerItemLambda(0));
    public static final ComposableLambda menuLambdaB = ComposableLambdaKt.composableLambdaInstance(-1170275510, false, new SlotContentLambda(1));
    public static final ComposableLambda menuLambdaC = ComposableLambdaKt.composableLambdaInstance(117665143, false, new MenuIconItemLambda(0));
    public static final ComposableLambda menuLambdaD = ComposableLambdaKt.composableLambdaInstance(666689539, false, new IconLambda(1));
    public static final ComposableLambda menuLambdaE = ComposableLambdaKt.composableLambdaInstance(-945739686, false, new IconTextLambda(1));
    public static final ComposableLambda menuLambdaF = ComposableLambdaKt.composableLambdaInstance(-1394228224, false, new TextItemLambda(1));
    public static final ComposableLambda menuLambdaG = ComposableLambdaKt.composableLambdaInstance(-1620092287, false, new TripHistoryMenuIcon());
    public static final ComposableLambda menuLambdaH = ComposableLambdaKt.composableLambdaInstance(-1374207871, false, new CalendarNewMenuIcon());
    public static final ComposableLambda menuLambdaI = ComposableLambdaKt.composableLambdaInstance(1848500888, false, new SolvotixMenuIcon());
    public static final ComposableLambda menuLambdaJ = ComposableLambdaKt.composableLambdaInstance(1094630049, false, new ComposableSingletonLambda(1));
}
