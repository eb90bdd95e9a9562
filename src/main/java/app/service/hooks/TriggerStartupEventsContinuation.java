/*
 * Resume frame for the service's analytics startup-event routine. It keeps the service, three
 * property maps, the latest result and a label, and on resume it re-enters the routine through the
 * service's static accessor.
 */
package app.service.hooks;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.services.base.TalririxBaseService;

@DebugMetadata(
   c = "nl.talririx.services.base.TalririxBaseService",
   f = "TalririxBaseService.kt",
   l = {741},
   m = "triggerAnalyticsAppStartupEvents",
   v = 2
)
public final class TriggerStartupEventsContinuation extends ContinuationImpl {
   // Raw HashMaps kept in the frame, so the routine's event, user and extra property sets outlive
   // a suspension.
   public HashMap eventProperties;
   public HashMap userProperties;
   public HashMap extraProperties;
   public Object result;
   public int label;
   public final TalririxBaseService service;

   public TriggerStartupEventsContinuation(TalririxBaseService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its low bits before handing this frame back to the
      // routine.
      this.label |= Integer.MIN_VALUE;
      return TalririxBaseService.accessTriggerAnalyticsAppStartupEvents(this.service, this);
   }
}
