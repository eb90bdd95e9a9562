/*
 * When any of the toolbar's flags a, b, c or d is set, reads the combined insets of the system
 * bars, display cutout and IME. It stores bottom, top, right and left in f, g, i and h, then calls
 * toolbar.a(). The insets are returned unconsumed either way.
 */
package app.ui.toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

public final class FloatingToolbarInsetsListener implements OnApplyWindowInsetsListener {
  public final FloatingToolbarLayout toolbar;

  public FloatingToolbarInsetsListener(FloatingToolbarLayout toolbar) {
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
    if (toolbar.a || toolbar.c || toolbar.b || toolbar.d) {
      Insets systemBars = insets.getInsets(
          ((WindowInsetsCompat.Type.systemBars()) | (WindowInsetsCompat.Type.displayCutout()) | (WindowInsetsCompat.Type.ime()))
      );
      toolbar.f = systemBars.bottom;
      toolbar.g = systemBars.top;
      toolbar.i = systemBars.right;
      toolbar.h = systemBars.left;
      toolbar.a();
    }
    return insets;
  }
}
