/*
 * Holds two title-and-subtitle text pairs in a LinearLayout row, along with an inner LinearLayout
 * container. The constructor stores all five child views and the root, and getRoot returns the
 * outer row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class TextPairRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NightmodeTextView firstTitle;

  @NonNull
  public final NightmodeTextView firstSubtitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NightmodeTextView secondTitle;

  @NonNull
  public final NightmodeTextView secondSubtitle;

  /**
   * All four texts share NightmodeTextView, so the argument order (first title, first subtitle,
   * container, second title, second subtitle) is the only thing keeping them apart.
   */
  public TextPairRowBinding(@NonNull LinearLayout rootView,
      @NonNull NightmodeTextView firstTitle, @NonNull NightmodeTextView firstSubtitle,
      @NonNull LinearLayout container, @NonNull NightmodeTextView secondTitle,
      @NonNull NightmodeTextView secondSubtitle) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.firstSubtitle = firstSubtitle;
    this.container = container;
    this.secondTitle = secondTitle;
    this.secondSubtitle = secondSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
