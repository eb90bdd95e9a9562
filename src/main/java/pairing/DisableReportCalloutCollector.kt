/*
 * Saves false to the repository's showReportOnFmTwoCallout setting through the view model.
 */
package pairing

class DisableReportCalloutCollector(val viewModel: DevicePairingViewModel) {
  suspend fun disableReportCallout() {
    viewModel.repository.showReportOnFmTwoCallout.save(false)
  }
}
