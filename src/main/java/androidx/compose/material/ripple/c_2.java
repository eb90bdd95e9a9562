package androidx.compose.material.ripple;

import android.view.View;

// Runs one of several view actions, chosen by the index in field a.
public final class c_2 implements Runnable {
  public final int a;
  public final View b;

  public c_2(final View view, final int kind) {
    this.a = kind;
    this.b = view;
  }

  @Override
  public final void run() {
    // Any kind other than 0 goes to the default branch, which hides the view.
    switch (a) {
      case 0: {
        RippleHostView.a((RippleHostView) this.b);
        return;
      }
      default: {
        final View view = (View) this.b;
        view.setVisibility(View.GONE);
        // Alpha is reset to fully opaque, so the view shows at full opacity when it is made
        // visible again.
        view.setAlpha(1f);
      }
    }
  }
}
