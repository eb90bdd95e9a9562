/*
 * Shows the details of one selected list item next to a static map centred on its coordinates.
 * setBinding inflates the layout and builds a DetailsBinding, and it fails if a required child
 * view is missing. onViewCreated initialises MapLibre, then setupUI2 copies the navigation
 * argument into the activity-scoped view model, builds the marker layer and map controller, and
 * requests the map asynchronously. After onMapReady attaches the map and the controller reports
 * onMapLoaded, showHistoryItem moves the camera and drops a pin. The view model's live item also
 * feeds the text binder, and the lifecycle callbacks forward start, stop and destroy to the
 * MapView and controller.
 */
package nl.talririx.features.pribetra.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.room.PribeTraMarkerClickLambda
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.base.fragment.getBinding
import app.camera.CameraUtils
import app.camera.MapListener
import app.databinding.DetailsBinding
import app.rensaza.PribeTraDetailsArgs
import app.rensaza.PribeTraDetailBinder as FlitsHistoryDetailsBinder
import app.rensaza.ScreenshotShareListener
import app.manager.MapLibraryLoader
import app.map.MapLibreMapController
import app.alerts.MapMarkerLayer
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import nl.talririx.fmcore.models.data.Target
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import nl.talririx.fmcore.views.RoadView
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.HmpView
import org.maplibre.android.LibraryLoader
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import app.map.overlay2.MapLibreOverlayManager
import rge.tech.usuarios.R
import app.core.coroutines.dpToPixels
import app.pribetra.SelectedItemViewModel

/**
 * Implements MapListener so the controller can call back into it (listener is set in setupUI2),
 * and OnMapReadyCallback so getMapAsync can deliver the map.
 */
class PribeTraDetailsFragment : BaseBindingFragment<ViewBinding>(), MapListener, OnMapReadyCallback {
  private val navArgs: PribeTraDetailsArgs by navArgs()
  private val viewModel: SelectedItemViewModel by activityViewModels()

  override fun getPageTitle(): String? =
      getString(R.string.speed_trap_details)

  /**
   * Set only in onMapReady, after attachMap; showHistoryItem does nothing while it is false.
   */
  private var mapReady = false

  /**
   * Both lateinit fields are assigned in setupUI2; reading them earlier, for example in onMapReady
   * or onDestroyView, throws UninitializedPropertyAccessException.
   */
  private lateinit var markersOverlay: MapMarkerLayer
  private lateinit var mapController: MapLibreMapController

  /**
   * These map events need no handling here; onMapLoaded is the only MapListener callback that does
   * work.
   */
  override fun onTargetChanged(target: Target?) {}

  override fun onTargetSelected(target: Target?) {}

  override fun onPinClicked(pin: FMMapPin?) {}

  override fun onMapIdle() {}

  override fun onMapClick() {}

  override fun onPinSelected(pin: FMMapPin?) {}

  /**
   * Moves the camera to the item at zoom 12, then adds its pin. The top padding adds
   * selectedPosition (44 dp for a hotspot item, otherwise 0) to the controller's own top padding,
   * and the bottom padding adds 24 dp, so the pin is centred inside the remaining area.
   */
  fun showHistoryItem(data: PribeTraListItem) {
    if (!mapReady) return
    val newTarget = Target(data.pribeTra.latitude, data.pribeTra.longitude)
    val topPadding = viewModel.selectedPosition
    val bottomPadding = 24.dpToPixels

    // If mapLibreMap is null the camera does not move, but the marker below is still added.
    mapController.mapLibreMap?.apply {
      moveCamera(
          CameraUpdateFactory.newCameraPosition(
              CameraPosition.Builder().run {
                target(LatLng(newTarget.lat, newTarget.lng))
                zoom(12.0)
                // CameraPosition.Builder.padding takes left, top, right and bottom in that order,
                // so mapPadding indices 1 and 3 are the top and bottom values being extended.
                padding(
                    mapController.mapPadding[0] + 0.0,
                    mapController.mapPadding[1] + topPadding.toDouble(),
                    mapController.mapPadding[2] + 0.0,
                    mapController.mapPadding[3] + bottomPadding.toDouble()
                )
                build()
              }
          )
      )
    }

    // The "pin_speed_trap" key must match a key in pins, because that list is the only icon list
    // given to markersOverlay.
    markersOverlay.addMarker(
        pinResId = "pin_speed_trap",
        lat = data.pribeTra.latitude,
        lng = data.pribeTra.longitude,
        anchor = MapMarkerLayer.Anchor.BOTTOM,
        onClick = PribeTraMarkerClickLambda(1))
  }

  /**
   * Unsubscribes first, then stops the controller, and destroys the MapView before the superclass
   * tears down the view.
   */
  override fun onDestroyView() {
    unsubscribeToAll()
    mapController.onStop()
    getBinding<DetailsBinding>()?.mapLibreMapView?.onDestroy()
    super.onDestroyView()
  }

  override fun onMapLoaded() {
    // Uses the item already published by setupUI2; when the value is null nothing is drawn.
    viewModel.selectedItemLive.value?.let(::showHistoryItem)
  }

  override fun onMapReady(mapLibreMap: MapLibreMap) {
    // The map is attached before mapReady is set, so showHistoryItem never sees a ready flag
    // without an attached map.
    mapController.attachMap(mapLibreMap)
    mapReady = true
  }

  override fun onPause() {
    super.onPause()
    // Stops the MapView on pause, pairing with the onStart in onResume and the first start in
    // setupUI2.
    getBinding<DetailsBinding>()?.mapLibreMapView?.onStop()
  }

  override fun onResume() {
    super.onResume()
    getBinding<DetailsBinding>()?.mapLibreMapView?.onStart()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    context?.let {
      // The custom library loader is installed before MapLibre.getInstance; both steps are skipped
      // if the fragment has no context.
      LibraryLoader.setLibraryLoader(MapLibraryLoader(it))
      MapLibre.getInstance(it)
    }

    setupUI2(view.context, getBinding())
  }

  private fun setupUI2(
      context: Context,
      binding: ViewBinding?
  ) {
    (binding as? DetailsBinding)?.run {
      val icicle = navArgs.historyItem
      // The item is reset only when the navigation argument differs by equals, so recreating the
      // view with the same argument keeps the stored position and does not republish the value.
      if (viewModel.selectedItem != icicle) {
        viewModel.selectedItem = icicle

        // A null pribeTra or a null hotspot counts as not a hotspot, which gives 0 px of extra top
        // padding.
        viewModel.selectedPosition =
            if (icicle.pribeTra?.hotspot == true) 44.dpToPixels else 0
        // Publishing triggers the binder observer registered below and is what onMapLoaded later
        // reads.
        viewModel.selectedItemLive.value = viewModel.selectedItem
      }

      shareIcon.setOnClickListener(ScreenshotShareListener(context, this@PribeTraDetailsFragment, this))

      getBinding<DetailsBinding>()?.let { detailsBinding ->
        val icons =
            pins.mapNotNull { pin ->
              ContextCompat.getDrawable(requireContext(), pin.second)?.let { d ->
                Pair(pin.first, d)
              }
            }
        markersOverlay =
            MapMarkerLayer(
                markerIcons = ArrayList(icons),
                overlayId = "flits_history_overlay")

        mapController =
            MapLibreMapController(
                    context.applicationContext,
                    MapLibreOverlayManager.Configuration.DEFAULT)
                .apply {
                  listener = this@PribeTraDetailsFragment
                  addCustomOverlay(markersOverlay)
                  // STATIC control mode is set together with the overlay before the map view is
                  // connected.
                  controlMode = CameraUtils.MapControlMode.STATIC
                }

        detailsBinding.mapLibreMapView.apply {
          // The map view is handed to the controller before getMapAsync, so onMapReady can attach
          // the map to a controller that already owns the view.
          mapController.mapView = this
          onStart()
          getMapAsync(this@PribeTraDetailsFragment)
        }

        mapController.onStart()
      }
    }

    (binding as? DetailsBinding)?.run {
      FlitsHistoryDetailsBinder(context, this@PribeTraDetailsFragment, this).let {
        // The binder is called with every live value, including null, and only while the view
        // lifecycle is active.
        viewModel.selectedItemLive.observe(viewLifecycleOwner) { data: PribeTraListItem? ->
          it.invoke(data)
        }
      }
    }
  }

  override fun setBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
    // Inflates with a null parent and without attaching; the fragment base class places the view.
    val view = layoutInflater.inflate(R.layout.fragment_flits_history_details, null, false)
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    val root = view as ConstraintLayout
    // Looks up every required child view; yields the id of the first one that is missing.
    val missingId = run {
      val day = ViewBindings.findChildViewById<TextView>(view, R.id.day) ?: return@run R.id.day
      // Views looked up without a val are only checked for presence; they are not passed to
      // DetailsBinding.
      ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, R.id.detailsContainer)
          ?: return@run R.id.detailsContainer
      val hmpView =
          ViewBindings.findChildViewById<HmpView>(view, R.id.hmpView) ?: return@run R.id.hmpView
      val mapLibreMapView =
          ViewBindings.findChildViewById<MapView>(view, R.id.mapLibreMapView)
              ?: return@run R.id.mapLibreMapView
      ViewBindings.findChildViewById<TextView>(view, R.id.osmAttribution)
          ?: return@run R.id.osmAttribution
      val overshootMargin =
          ViewBindings.findChildViewById<View>(view, R.id.overshootMargin)
              ?: return@run R.id.overshootMargin
      val placeText =
          ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.placeText)
              ?: return@run R.id.placeText
      val popularSpeedTrap =
          ViewBindings.findChildViewById<LinearLayout>(view, R.id.popularSpeedTrap)
              ?: return@run R.id.popularSpeedTrap
      val rated =
          ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.rated)
              ?: return@run R.id.rated
      ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.ratedText)
          ?: return@run R.id.ratedText
      val reported =
          ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.reported)
              ?: return@run R.id.reported
      val reportedContainer =
          ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.reportedContainer)
              ?: return@run R.id.reportedContainer
      ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.reportedText)
          ?: return@run R.id.reportedText
      val road = ViewBindings.findChildViewById<RoadView>(view, R.id.road) ?: return@run R.id.road
      val share =
          ViewBindings.findChildViewById<MultiButton>(view, R.id.share) ?: return@run R.id.share
      ViewBindings.findChildViewById<LinearLayout>(view, R.id.textContainer)
          ?: return@run R.id.textContainer
      val time =
          ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.time)
              ?: return@run R.id.time
      // This return leaves setBinding itself, so the throw below runs only after one of the
      // lookups has yielded a missing id.
      return DetailsBinding(
          root,
          day,
          hmpView,
          mapLibreMapView,
          overshootMargin,
          placeText,
          popularSpeedTrap,
          rated,
          reported,
          reportedContainer,
          road,
          share,
          time)
    }
    // Names the missing view by its resource name, for example the name of R.id.share when that
    // child is absent.
    throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  companion object {
    /**
     * Pairs of marker key and drawable resource; showHistoryItem looks up the pin icon by the key
     * "pin_speed_trap".
     */
    @JvmField val pins = listOf("pin_speed_trap" to R.drawable.ic_speed_trap_pin)
  }
}
