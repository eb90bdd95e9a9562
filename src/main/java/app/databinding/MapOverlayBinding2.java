/*
 * Gathers a map screen's views: a MapLibre MapView, a compass button, a speech-commands button, a
 * reports-ahead view, eight ComposeViews, layouts, texts and a nested ImageTextBinding2, under a
 * ConstraintLayout root that getRoot returns. Six fields are @Nullable and may be absent for a
 * given instance, while the rest are declared non-null; the constructor checks neither group.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmx.views.CompassButton;
import nl.talririx.views.nightmode.NightmodeSpeechCommandsButton;
import nl.talririx.views.reportsahead.ReportsAheadView;

import org.maplibre.android.maps.MapView;

public final class MapOverlayBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompassButton compassButton;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ConstraintLayout constraintThird;

  @NonNull
  public final ComposeView composeSeventh;

  @NonNull
  public final ComposeView composeEighth;

  @Nullable
  public final ComposeView composeFifth;

  @NonNull
  public final ComposeView composeFirst;

  @NonNull
  public final ComposeView composeFourth;

  @Nullable
  public final ComposeView composeSecond;

  @NonNull
  public final ComposeView composeSixth;

  @Nullable
  public final ComposeView composeThird;

  /**
   * A nested binding, not a view. Reach its image and text through its own fields, and its root
   * view through its getRoot.
   */
  @NonNull
  public final ImageTextBinding2 includedLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @Nullable
  public final LinearLayout linearSecond;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ReportsAheadView reportsAheadView;

  @NonNull
  public final NightmodeSpeechCommandsButton speechButton;

  @Nullable
  public final TextView textFirst;

  @Nullable
  public final TextView textSecond;

  @NonNull
  public final TextView titleText;

  /**
   * Twenty-one parameters that mix non-null and nullable ComposeViews of one type, for example
   * composeFourth (non-null) right after composeThird (nullable). The compiler cannot catch a swap
   * between them, so each argument must go in the exact position listed here.
   */
  public MapOverlayBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CompassButton compassButton, @NonNull ConstraintLayout constraintSecond,
      @NonNull LinearLayout linearLayout, @NonNull ComposeView composeFirst,
      @Nullable ComposeView composeSecond, @Nullable ComposeView composeThird,
      @NonNull ComposeView composeFourth, @NonNull MapView mapView,
      @NonNull TextView titleText, @Nullable ComposeView composeFifth,
      @NonNull ComposeView composeSixth, @NonNull ComposeView composeSeventh,
      @NonNull ConstraintLayout constraintThird, @NonNull ReportsAheadView reportsAheadView,
      @NonNull ImageTextBinding2 includedLayout,
      @NonNull NightmodeSpeechCommandsButton speechButton,
      @NonNull ComposeView composeEighth, @Nullable LinearLayout linearSecond,
      @Nullable TextView textFirst, @Nullable TextView textSecond) {
    this.rootView = rootView;
    this.compassButton = compassButton;
    this.constraintSecond = constraintSecond;
    this.linearLayout = linearLayout;
    this.composeFirst = composeFirst;
    this.composeSecond = composeSecond;
    this.composeThird = composeThird;
    this.composeFourth = composeFourth;
    this.mapView = mapView;
    this.titleText = titleText;
    this.composeFifth = composeFifth;
    this.composeSixth = composeSixth;
    this.composeSeventh = composeSeventh;
    this.constraintThird = constraintThird;
    this.reportsAheadView = reportsAheadView;
    this.includedLayout = includedLayout;
    this.speechButton = speechButton;
    this.composeEighth = composeEighth;
    this.linearSecond = linearSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
