/*
 * Builds fifteen shared ComposableLambda instances once, when the class is initialized, and
 * exposes them as static fields so every reader gets the same lambda object. Each is created with
 * composableLambdaInstance from a fixed key, tracked set to false, and a block object whose class
 * is named after its field. Four of those block constructors take 0.
 */
package settings.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
   /**
    * Assigned exactly once in the static block; the first read of any of these fields runs that
    * block, which builds all fifteen together.
    */
   public static final ComposableLambda lambda1;
   public static final ComposableLambda lambda2;
   public static final ComposableLambda lambda3;
   public static final ComposableLambda lambda4;
   public static final ComposableLambda lambda5;
   public static final ComposableLambda lambda6;
   public static final ComposableLambda lambda7;
   public static final ComposableLambda lambda8;
   public static final ComposableLambda lambda9;
   public static final ComposableLambda lambda10;
   public static final ComposableLambda lambda11;
   public static final ComposableLambda lambda12;
   public static final ComposableLambda lambda13;
   public static final ComposableLambda lambda14;
   public static final ComposableLambda lambda15;

   static {
      // The first argument is the key Compose uses for the lambda's group, so changing a key makes
      // that content a different group; false is the tracked flag, and these instances are never
      // updated after creation.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(102544824, false, new ComposableSingletonsLambda1());
      lambda2 = ComposableLambdaKt.composableLambdaInstance(1451950140, false, new ComposableSingletonsLambda2(0));
      lambda3 = ComposableLambdaKt.composableLambdaInstance(1778334361, false, new ComposableSingletonsLambda3(0));
      lambda4 = ComposableLambdaKt.composableLambdaInstance(-2120988080, false, new ComposableSingletonsLambda4());
      lambda5 = ComposableLambdaKt.composableLambdaInstance(-872800255, false, new ComposableSingletonsLambda5());
      lambda6 = ComposableLambdaKt.composableLambdaInstance(274169087, false, new ComposableSingletonsLambda6());
      lambda7 = ComposableLambdaKt.composableLambdaInstance(1512691039, false, new ComposableSingletonsLambda7());
      lambda8 = ComposableLambdaKt.composableLambdaInstance(1405326000, false, new ComposableSingletonsLambda8());
      lambda9 = ComposableLambdaKt.composableLambdaInstance(-2052916650, false, new ComposableSingletonsLambda9());
      lambda10 = ComposableLambdaKt.composableLambdaInstance(-1567180201, false, new ComposableSingletonsLambda10());
      lambda11 = ComposableLambdaKt.composableLambdaInstance(1219961945, false, new ComposableSingletonsLambda11());
      lambda12 = ComposableLambdaKt.composableLambdaInstance(-1127218305, false, new ComposableSingletonsLambda12());
      lambda13 = ComposableLambdaKt.composableLambdaInstance(-1641469652, false, new ComposableSingletonsLambda13());
      lambda14 = ComposableLambdaKt.composableLambdaInstance(816420799, false, new ComposableSingletonsLambda14(0));
      lambda15 = ComposableLambdaKt.composableLambdaInstance(2045194546, false, new ComposableSingletonsLambda15(0));
   }
}
