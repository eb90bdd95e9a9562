package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

  @NonNull
  public final FrameLayout dateView;

  @NonNull
  public final ImageView hotspotIcon;

  @NonNull
  public final FrameLayout locationView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView reportedIcon;

  @NonNull
  public final TextView reportedView;

  @NonNull
  public final FrameLayout roadView;

  @NonNull
  public final FrameLayout timeView;

  @NonNull
  public final FrameLayout updatesView;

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
      @NonNull NightmodeTextView time,
      @NonNull FrameLayout dateView,
      @NonNull ImageView hotspotIcon,
      @NonNull FrameLayout locationView,
      @NonNull FrameLayout mapContainer,
      @NonNull ImageView reportedIcon,
      @NonNull TextView reportedView,
      @NonNull FrameLayout roadView,
      @NonNull FrameLayout timeView,
      @NonNull FrameLayout updatesView) {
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
    this.dateView = dateView;
    this.hotspotIcon = hotspotIcon;
    this.locationView = locationView;
    this.mapContainer = mapContainer;
    this.reportedIcon = reportedIcon;
    this.reportedView = reportedView;
    this.roadView = roadView;
    this.timeView = timeView;
    this.updatesView = updatesView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
