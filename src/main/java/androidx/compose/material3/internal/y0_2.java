/*
 * Wraps one bound object and a case index as a one-argument function. Case 0 applies text-field
 * semantics for a bound string, and any other index stores a navigation direction on a camera
 * controller.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.map.CameraController;

import app.navigation4.NavigationDirection;

import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection;

import kotlin.Unit;

// Runs one of several single-argument bodies, chosen by the index in field a.
public final class y0_2 implements kotlin.jvm.functions.Function1 {
  public final int a;
  public final Object b;

  public y0_2(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke(final Object value) {
    switch (a) {
      case 0: {
        // b is cast to String and the call argument to SemanticsPropertyReceiver.
        return TextFieldImplKt.g((String) b, (SemanticsPropertyReceiver)value);
      }

      default: {
        final CameraController controller = (CameraController) b;
        final NavigationDirection direction = (NavigationDirection) value;
        // Only a MapLibreNavigationDirection is kept. Any other direction, or null, since
        // instanceof is false for null, clears the field to null.
        controller.navigationDirection = direction instanceof MapLibreNavigationDirection ? (MapLibreNavigationDirection) direction : null;
        return Unit.INSTANCE;
      }
    }
  }
}
