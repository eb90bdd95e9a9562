/*
 * Offers one shared bus of ReportScreen values for requesting a report tab, reached as
 * INSTANCE.getBusRequestReportTab() because the getter is an instance method.
 */
package nl.talririx.models.eventbuses;

import androidx.compose.runtime.internal.StabilityInferred;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.models.enums.ReportScreen;

import app.eventbus.suppliers.RequestReportTabBusSupplier;

@StabilityInferred(
   parameters = 0
)
public final class RequestReportTabBus {
   public static final RequestReportTabBus INSTANCE = new RequestReportTabBus();
   public static final int $stable;
   /**
    * RequestReportTabBusSupplier makes this bus on the first get call, and the lazy keeps it after
    * that.
    */
   private static final Lazy busRequestReportTabLazy$delegate = LazyKt.lazy(new RequestReportTabBusSupplier());

   static {
      $stable = 8;
   }

   private RequestReportTabBus() {
   }

   /**
    * Static and unlike the getter, this builds a new bus on each call, separate from the cached
    * one.
    */
   public static EventBus createBusRequestReportTab() {
      return busRequestReportTabInitializer();
   }

   private static final EventBus busRequestReportTabInitializer() {
      return new EventBus<ReportScreen>("requestReportTab", 0);
   }

   public final EventBus<ReportScreen> getBusRequestReportTab() {
      return (EventBus)busRequestReportTabLazy$delegate.getValue();
   }
}
