/*
 * Holds the views of a road-information panel: a constraint-layout root with a header text, an
 * inner constraint layout, an HmpView, a value text and a RoadView. Only the constructor builds
 * it, storing each view unchanged, and getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.RoadView;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.HmpView;

public final class RoadInfoBinding2 implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * Has the same type as rootView but is a separate field; getRoot returns rootView, never this
   * one.
   */
  @NonNull
  public final NightmodeConstraintLayout contentLayout;

  @NonNull
  public final HmpView hmpView;

  @NonNull
  public final NightmodeTextView valueText;

  @NonNull
  public final RoadView roadView;

  public RoadInfoBinding2(@NonNull final NightmodeConstraintLayout rootView,
      @NonNull final TextView headerText,
      @NonNull final NightmodeConstraintLayout contentLayout, @NonNull final HmpView hmpView,
      @NonNull final NightmodeTextView valueText,
      @NonNull final RoadView roadView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.hmpView = hmpView;
    this.valueText = valueText;
    this.roadView = roadView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
