/*
 * Private factories for change callbacks: a Boolean goes to
 * ParkingBottomSheetViewModel.setLoading, and an Int zoom offset is stored on MapFragment before
 * its padding, zoom controls and FAB are refreshed.
 */
package app.parking.ui

import map.MapFragment

private fun ValueChangeHandler(
    ctx: Int,
    viewModel: ParkingBottomSheetViewModel,
) = { loading: Boolean ->
    viewModel.setLoading(loading)
}

private fun ValueChangeHandler(
    ctx: Int,
    fragment: MapFragment,
) = { zoomOffset: Int ->
    fragment.zoomOffset = zoomOffset
    fragment.updateMapPadding()
    fragment.updateZoomControlsOffset(zoomOffset)
    fragment.updateFabOffset(zoomOffset)
}
