package app.ui.dialogs

/** Result callback that refreshes the controller when its flag is set. */
class UnlockResultHandler(
  private val controller: DialogController,
) : (String, Boolean) -> Unit {
  override fun invoke(ignored: String, expired: Boolean) {
    if (expired) {
        controller.refresh()
    }
  }
}
