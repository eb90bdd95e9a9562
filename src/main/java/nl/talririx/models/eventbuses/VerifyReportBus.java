/*
 * Offers two shared buses through the INSTANCE singleton: one of BaseReport values for reports to
 * verify and one of Boolean values for completed verification. Both getters are instance methods
 * that read static lazies, so every caller shares each bus, made on the first get call; the static
 * create methods return new, separate buses.
 */
package nl.talririx.models.eventbuses;

import androidx.compose.runtime.internal.StabilityInferred;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import app.eventbus.suppliers.VerifyReportBusASupplier;
import app.eventbus.suppliers.VerifyReportBusBSupplier;

@StabilityInferred(
   parameters = 0
)
public final class VerifyReportBus {
   public static final VerifyReportBus INSTANCE = new VerifyReportBus();
   public static final int $stable;
   /**
    * The report lazy uses VerifyReportBusBSupplier and the completed lazy uses
    * VerifyReportBusASupplier, not the initializers in this class.
    */
   private static final Lazy busVerifyReportLazy$delegate = LazyKt.lazy(new VerifyReportBusBSupplier());
   private static final Lazy busVerifyCompletedLazy$delegate = LazyKt.lazy(new VerifyReportBusASupplier());

   static {
      $stable = 8;
   }

   private VerifyReportBus() {
   }

   public static EventBus createBusVerifyCompleted() {
      return busVerifyCompletedInitializer();
   }

   public static EventBus createBusVerifyReport() {
      return busVerifyReportInitializer();
   }

   private static final EventBus busVerifyCompletedInitializer() {
      return new EventBus<Boolean>("BusVerifyCompleted", 0);
   }

   private static final EventBus busVerifyReportInitializer() {
      // Built without a type argument; the BaseReport type comes only from the declared return
      // type of getBusVerifyReport.
      return new EventBus("BusVerifyReport", 0);
   }

   public final EventBus<Boolean> getBusVerifyCompleted() {
      return (EventBus)busVerifyCompletedLazy$delegate.getValue();
   }

   public final EventBus<BaseReport> getBusVerifyReport() {
      return (EventBus)busVerifyReportLazy$delegate.getValue();
   }
}
