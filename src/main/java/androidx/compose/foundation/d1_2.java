/*
 * A no-argument function object whose kind, fixed at construction, picks one of seven actions on
 * its single target. Kinds 0 to 2 forward to MagnifierNode, TextFieldSelectionManagerKt and
 * WorkDatabase_Impl. Kind 3 builds a MapLibre line layer for a report trace overlay, and kind 4
 * flips a boolean MutableState. Kind 5 creates a GmsLocationProvider from a location service's
 * context, and any other kind hands MaximumSpeedCategory to a listener.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.MutableState;
import androidx.work.impl.WorkDatabase_Impl;

import app.alerts.ReportTraceOverlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.location5.GmsLocationProvider;

import app.location2.AppLocationService;

import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;

import app.settings.navigation.MaximumSpeedCategory;

public final class d1_2 implements Function0 {
   public final int a;
   public final Object b;

   public d1_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return MagnifierNode.c((MagnifierNode)this.b);
      case 1:
         return TextFieldSelectionManagerKt.e((TextFieldSelectionManager)this.b);
      case 2:
         return WorkDatabase_Impl.g((WorkDatabase_Impl)this.b);
      case 3:
         // The layer reuses the overlay's positive layer id and draws from the source named by its
         // positive source id. Lines are drawn at 0.75 opacity and width 4 with round caps.
         return (new LineLayer(((ReportTraceOverlay)this.b).positiveLayerId, ((ReportTraceOverlay)this.b).positiveSourceId)).withProperties(new PropertyValue[]{PropertyFactory.lineColor(-16711936), PropertyFactory.lineOpacity(0.75F), PropertyFactory.lineCap("round"), PropertyFactory.lineWidth(4.0F)});
      case 4:
         MutableState state = (MutableState)this.b;
         // XOR with true negates the stored value, so true becomes false and false becomes true; a
         // null value throws on unboxing.
         state.setValue(((Boolean)state.getValue() ^ true));
         return Unit.INSTANCE;
      case 5:
         // A new provider is created on each call and is not kept here.
         return new GmsLocationProvider(((AppLocationService)this.b).context);
      default:
         Function1 listener = (Function1)this.b;
         // The listener's result is dropped and Unit is returned.
         listener.invoke(MaximumSpeedCategory.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
