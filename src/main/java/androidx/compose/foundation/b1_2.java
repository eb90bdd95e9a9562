/*
 * A no-argument factory holding one target and a kind that is fixed at construction. Kinds 0 to 2
 * forward the target to MagnifierNode, TextFieldSelectionManagerKt or WorkContinuationImpl. Kind 3
 * builds a MapLibre symbol layer for a map overlay. Any other kind treats the target as a Context
 * and asks Incident for its cause instance.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.work.impl.WorkContinuationImpl;

import alerts.BaseMapOverlay;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.Incident;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

public final class b1_2 implements Function0 {
   public final int a;
   public final Object b_4;

   public b1_2(Object target, int kind) {
      this.a = kind;
      this.b_4 = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return MagnifierNode.a((MagnifierNode)this.b_4);
      case 1:
         return TextFieldSelectionManagerKt.f((TextFieldSelectionManager)this.b_4);
      case 2:
         return WorkContinuationImpl.a((WorkContinuationImpl)this.b_4);
      case 3:
         BaseMapOverlay overlay = (BaseMapOverlay)this.b_4;
         // The layer and source ids both come from the overlay id, so each overlay gets its own
         // pair. The icon is taken from each feature's image property, may overlap others, is
         // anchored on its left and is scaled by the overlay's pin scale.
         return (new SymbolLayer((overlay.getId() + "-symbol-left-layer"), (overlay.getId() + "-symbol-left-source"))).withProperties(new PropertyValue[]{PropertyFactory.iconImage("{image}"), PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconAnchor("left"), PropertyFactory.iconSize(overlay.getPinScale())});
      default:
         // Every kind above 3 lands here, so a wrong kind fails with ClassCastException.
         Context context = (Context)this.b_4;
         return Incident.getCauseInstance(context);
      }
   }
}
