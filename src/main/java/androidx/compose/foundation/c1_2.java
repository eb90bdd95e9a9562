/*
 * A no-argument function object whose kind, fixed at construction, picks one of five actions on
 * its single target. These are two forwards for magnifier and text-field selection, a notification
 * icon lookup for a PoliceHotspot, a new AndroidLocationProvider built from a location service's
 * context, or handing TrafficCamerasCategory to a listener.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;

import app.location4.AndroidLocationProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.location2.AppLocationService;

import nl.talririx.fmcore.data.model.reports.PoliceHotspot;

import app.settings.navigation.TrafficCamerasCategory;

public final class c1_2 implements Function0 {
   public final int a;
   public final Object b;

   public c1_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return MagnifierNode.b((MagnifierNode)this.b);
      case 1:
         return TextFieldSelectionManagerKt.a((TextFieldSelectionManager)this.b);
      case 2:
         return PoliceHotspot.iconForNotification((PoliceHotspot)this.b);
      case 3:
         // A new provider is built on every call and nothing is cached, so repeated calls return
         // distinct instances.
         return new AndroidLocationProvider(((AppLocationService)this.b).context);
      default:
         Function1 listener = (Function1)this.b;
         // The listener's own return value is dropped and Unit is returned instead.
         listener.invoke(TrafficCamerasCategory.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
