/*
 * Wraps one bound object and a case index as a no-argument function. Cases read a text-field
 * state, test a string for text, pick the other-report type, open invoices, log an onboarding
 * tracking event, or fetch a location manager from a service.
 */
package androidx.compose.material3.internal;

import android.content.Context;

import androidx.compose.runtime.State;

import analytics.TrackingEvent;

import app.util3.ContextExtensionsKt;

import java.util.LinkedHashMap;

import marketing.MarketingPlatform;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.service.lookahead.filter.EventsAheadOnRoadFilter;
import nl.talririx.services.autostart.AutoStartDetectionService;

import onboarding.OnboardingViewModel;

import app.settings.navigation.OtherReportType;

import kotlin.Unit;

import kotlin.collections.MapsKt;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class u0_2 implements Function0 {
  /**
   * 0 through 4 pick specific cases, and any other value runs the auto-start service case.
   */
  public final int a;
  /**
   * Its expected type depends on a: a State, String, Function1, Context, OnboardingViewModel or
   * AutoStartDetectionService.
   */
  public final Object b;

  public u0_2(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        return TextFieldImplKt.k((State<?>)this.b);
      }

      case 1: {
        // Returns EventsAheadOnRoadFilter.hasText of b, which must be a String.
        return EventsAheadOnRoadFilter.hasText((String) b);
      }

      case 2: {
        ((kotlin.jvm.functions.Function1)b).invoke(OtherReportType.instance);
        return Unit.INSTANCE;
      }

      case 3: {
        final Context context = (Context) b;
        ContextExtensionsKt.openInvoices(context);
        return Unit.INSTANCE;
      }

      case 4: {
        final MarketingPlatform platform = ((OnboardingViewModel) b).marketingPlatform;
        MapsKt.toMap(new LinkedHashMap<>());
        // The event name and its label are the same string, and the event is handed to the
        // marketing platform.
        final TrackingEvent event = new TrackingEvent("onboarding_app_logingoogle");
        event.label = "onboarding_app_logingoogle";
        platform.addItem(event);
        return Unit.INSTANCE;
      }

      default: {
        // Returns the result of accessLocationManager for the bound service.
        return AutoStartDetectionService.accessLocationManager((AutoStartDetectionService) b);
      }
    }
  }
}
