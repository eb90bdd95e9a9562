/*
 * Binds an inflated view whose root is a constraint layout holding one night-mode text view. bind
 * finds the text view by id and throws NullPointerException naming the id when it is absent.
 * Otherwise it wraps the root and the text view together in the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import rge.tech.usuarios.R;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView textView;

  public TextOnlyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NightmodeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull final View rootView) {
    final NightmodeTextView textView =
        (NightmodeTextView) ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the lookup succeeds, so a missing text view is reported before a
    // wrong root type.
    return new TextOnlyBinding((ConstraintLayout) rootView, textView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
