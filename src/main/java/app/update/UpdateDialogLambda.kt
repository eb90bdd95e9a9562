package app.update

/** Dismiss request of the app-update dialog (kind 0): ignored, the update can't be skipped. */
class UpdateDialogLambda(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
