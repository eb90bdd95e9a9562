package androidx.compose.material3.internal;

import android.content.Context;

import androidx.compose.runtime.State;

import analytics.TrackingEvent;

import app.util3.ContextExtensionsKt;

import java.util.LinkedHashMap;

import marketing.MarketingPlatform;

import functions2.a_2;

import nl.talririx.fmcore.service.lookahead.filter.EventsAheadOnRoadFilter;
import nl.talririx.services.autostart.AutoStartDetectionService;

import onboarding.OnboardingViewModel;

import app.settings.navigation.OtherReportType;

import yb.b0_2;

import zb.j0_2;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class u0_2 implements a_2 {
  public final int a;
  public final Object b;

  public u0_2(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 4 each cast b differently; any other value treats b as AutoStartDetectionService.
    switch (a) {
      case 0: {
        return TextFieldImplKt.k((State<?>)this.b);
      }

      case 1: {
        return EventsAheadOnRoadFilter.hasText((String) b);
      }

      case 2: {
        ((nc.l_2)b).invoke(OtherReportType.instance);
        return b0_2.a;
      }

      case 3: {
        final Context context = (Context) b;
        ContextExtensionsKt.openInvoices(context);
        return b0_2.a;
      }

      case 4: {
        final MarketingPlatform platform = ((OnboardingViewModel) b).marketingPlatform;
        // The map built here is passed to j0_2.m and not kept.
        j0_2.m(new LinkedHashMap<>());
        // The same string serves as both the event name and its label.
        final TrackingEvent event = new TrackingEvent("onboarding_app_logingoogle");
        event.label = "onboarding_app_logingoogle";
        platform.addItem(event);
        return b0_2.a;
      }

      default: {
        return AutoStartDetectionService.accessLocationManager((AutoStartDetectionService) b);
      }
    }
  }
}
