package app.navigation2

/** The location-permission notice's button: the top content then asks for the permission. */
internal class LocationPermissionAction(private val viewModel: ActivityEvents) : () -> Unit {
    override fun invoke() {
        viewModel.requestLocationPermission()
    }
}
