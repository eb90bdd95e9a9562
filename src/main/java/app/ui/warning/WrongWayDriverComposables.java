/*
 * Holds one composable lambda, built once when the class loads, that wraps
 * WrongWayDriverSheetLambda under a fixed key. The false argument marks it as untracked.
 */
package app.ui.warning;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WrongWayDriverComposables {
   public static final ComposableLambda contentLambda;
   
   
   static {
      contentLambda = ComposableLambdaKt.composableLambdaInstance(-1598567781, false, new WrongWayDriverSheetLambda());
   }
   
}
