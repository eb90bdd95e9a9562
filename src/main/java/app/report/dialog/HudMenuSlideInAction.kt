package app.report.dialog

/**
 * Once the menu is laid out, slides its parts in from the offsets the show animation gives them.
 */
class HudMenuSlideInAction(private val menu: HudMenuBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        val binding = menu.binding
        binding.root.post {
            HudMenuBottomSheetDialog.slideIn(binding.buttonSecond)
            HudMenuBottomSheetDialog.slideIn(binding.roundedView)
            HudMenuBottomSheetDialog.slideIn(binding.constraintFirst)
            HudMenuBottomSheetDialog.slideIn(binding.constraintThird)
        }
    }
}
