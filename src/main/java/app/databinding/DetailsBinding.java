/*
 * Holds the views of a details layout, among them the map, the road sign, the place, day and time
 * texts, the rated and reported texts and the share button, and exposes several of them under a
 * second set of names. The constructor takes only the first set of views. Each alias field is
 * assigned from one of those arguments, so both names point at the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.HmpView;
import org.maplibre.android.maps.MapView;

/** View binding: the root and the views its users read. */
public final class DetailsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final HmpView hmpView;

  @NonNull
  public final MapView mapLibreMapView;

  @NonNull
  public final View overshootMargin;

  @NonNull
  public final NightmodeTextView placeText;

  @NonNull
  public final LinearLayout popularSpeedTrap;

  @NonNull
  public final NightmodeTextView rated;

  @NonNull
  public final NightmodeTextView reported;

  @NonNull
  public final ConstraintLayout reportedContainer;

  @NonNull
  public final RoadView road;

  @NonNull
  public final MultiButton share;

  @NonNull
  public final NightmodeTextView time;

  /**
   * The speed-trap details binder's and share button's names for the same views: the road sign,
   * the place, the day, the times, the hotspot and reported marks, the update and report counts,
   * the map (its container) and the share button.
   */
  @NonNull
  public final RoadView roadView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final NightmodeTextView timeView;

  @NonNull
  public final View hotspotIcon;

  @NonNull
  public final TextView updatesView;

  @NonNull
  public final View reportedIcon;

  @NonNull
  public final TextView reportedView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MultiButton shareIcon;

  public DetailsBinding(@NonNull View rootView,
      @NonNull TextView day,
      @NonNull HmpView hmpView,
      @NonNull MapView mapLibreMapView,
      @NonNull View overshootMargin,
      @NonNull NightmodeTextView placeText,
      @NonNull LinearLayout popularSpeedTrap,
      @NonNull NightmodeTextView rated,
      @NonNull NightmodeTextView reported,
      @NonNull ConstraintLayout reportedContainer,
      @NonNull RoadView road,
      @NonNull MultiButton share,
      @NonNull NightmodeTextView time) {
    this.rootView = rootView;
    this.day = day;
    this.hmpView = hmpView;
    this.mapLibreMapView = mapLibreMapView;
    this.overshootMargin = overshootMargin;
    this.placeText = placeText;
    this.popularSpeedTrap = popularSpeedTrap;
    this.rated = rated;
    this.reported = reported;
    this.reportedContainer = reportedContainer;
    this.road = road;
    this.share = share;
    this.time = time;
    // The aliases start here; since every field is final, an alias can never come to refer to a
    // different view than its source field.
    this.roadView = road;
    this.locationView = placeText;
    this.dateView = day;
    this.timeView = time;
    // hotspotIcon is the popularSpeedTrap LinearLayout, seen only as a View.
    this.hotspotIcon = popularSpeedTrap;
    // updatesView reads the rated text view.
    this.updatesView = rated;
    // reportedIcon is the whole reportedContainer layout, not the reported text view; that one is
    // reportedView.
    this.reportedIcon = reportedContainer;
    this.reportedView = reported;
    // mapContainer is the MapView itself; the FrameLayout type fits because MapLibre's MapView
    // extends FrameLayout.
    this.mapContainer = mapLibreMapView;
    this.shareIcon = share;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
