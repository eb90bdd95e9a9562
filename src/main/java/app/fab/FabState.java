/*
 * Two-state flag made of the singleton subclasses Expanded and Collapsed. Equality is decided by
 * subclass, which keeps each subclass's fixed hashCode consistent with equals.
 */
package app.fab;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class FabState {

   /**
    * Example: Collapsed.INSTANCE.toggle() fails the Expanded check and returns Expanded.INSTANCE.
    * Calling toggle on that result gives Collapsed.INSTANCE; any state that is not Expanded maps
    * to Expanded.
    */
   public final FabState toggle() {
      FabState fabState;
      if (this.equals(Expanded.INSTANCE)) {
         fabState = Collapsed.INSTANCE;
      }
      else {
         fabState = Expanded.INSTANCE;
      }

      return fabState;
   }

   @StabilityInferred(parameters = 1)
   public static final class Collapsed extends FabState {
      /**
       * Shared instance; toggle returns only these INSTANCE fields and never builds new objects.
       */
      public static final Collapsed INSTANCE = new Collapsed();

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Collapsed)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         return 1135837533;
      }

      @Override
      public final String toString() {
         return "Collapsed";
      }
   }

   @StabilityInferred(parameters = 1)
   public static final class Expanded extends FabState {
      public static final Expanded INSTANCE = new Expanded();

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Expanded)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         return 669287667;
      }

      @Override
      public final String toString() {
         return "Expanded";
      }
   }
}
