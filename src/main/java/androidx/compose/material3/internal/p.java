/*
 * Wraps a case index and two bound objects as a no-argument function. Case 0 forwards to a
 * draggable-state helper. Other indexes open the system app-details settings screen for the bound
 * activity's package through an activity-result launcher.
 */
package androidx.compose.material3.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class p implements Function0 {
  public final int a;
  public final Object b;
  public final Object c;

  public p(final int kind, final Object first, final Object second) {
    this.a = kind;
    this.b = first;
    this.c = second;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        // c is passed on without a cast, so its type is checked only by the callee.
        return AnchoredDraggableState.e((AnchoredDraggableState<?>)b, this.c);
      }

      default: {
        final ActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.b;
        final Activity activity = (Activity) this.c;
        // Targets this app's settings page through a package URI. For a package named a.b, the
        // data becomes package:a.b.
        final Intent intent = new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + activity.getPackageName()));

        // The launcher, not the activity, starts the intent, so any result returns through that
        // launcher's registered callback.
        launcher.launch(intent);
        return Unit.INSTANCE;
      }
    }
  }
}
