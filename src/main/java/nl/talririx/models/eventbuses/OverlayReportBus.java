/*
 * Offers one shared bus of BaseReport values for dismissing reports. Callers reach it through the
 * INSTANCE singleton, since the getter is an instance method, while the static
 * createBusDismissReport returns a new bus on each call.
 */
package nl.talririx.models.eventbuses;

import androidx.compose.runtime.internal.StabilityInferred;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import app.eventbus.suppliers.OverlayReportBusSupplier;

@StabilityInferred(
   parameters = 0
)
public final class OverlayReportBus {
   public static final OverlayReportBus INSTANCE = new OverlayReportBus();
   public static final int $stable;
   /**
    * Static, so every use of INSTANCE sees the same bus, which OverlayReportBusSupplier makes on
    * the first get call.
    */
   private static final Lazy busDismissReportLazy$delegate = LazyKt.lazy(new OverlayReportBusSupplier());

   static {
      $stable = 8;
   }

   private OverlayReportBus() {
   }

   public static EventBus createBusDismissReport() {
      return busDismissReportInitializer();
   }

   private static final EventBus busDismissReportInitializer() {
      return new EventBus<BaseReport>("BusDismissReport", 0);
   }

   public final EventBus<BaseReport> getBusDismissReport() {
      return (EventBus)busDismissReportLazy$delegate.getValue();
   }
}
